/*
 * Receives the confirmed quantity, the stock id and the dialog type.
 */
package com.galsavex.wkjc.android.weight;

public interface GoodsDialogListener {
    void onClick(int num, String skuId, int type);
}
