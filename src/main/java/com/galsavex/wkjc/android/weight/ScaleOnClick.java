/*
 * Callback that ScaleDialog calls with the factor the user confirmed.
 */
package com.galsavex.wkjc.android.weight;

public interface ScaleOnClick {
    void scale(float f);
}
