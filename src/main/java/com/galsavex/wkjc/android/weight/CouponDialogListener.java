/*
 * Callback the coupon dialog invokes when its claim button is pressed, just before the dialog
 * dismisses itself.
 */
package com.galsavex.wkjc.android.weight;

public interface CouponDialogListener {
    void draw_coupon();
}
