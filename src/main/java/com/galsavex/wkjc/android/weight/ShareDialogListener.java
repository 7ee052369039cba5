/*
 * Callback that ShareDialog calls with the index of the tapped share target.
 */
package com.galsavex.wkjc.android.weight;

public interface ShareDialogListener {
    void onClick(int i);
}
