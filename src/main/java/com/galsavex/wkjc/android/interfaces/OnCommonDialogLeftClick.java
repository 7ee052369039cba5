/*
 * One-method callback for the left button of a common dialog; no arguments and no result.
 */
package com.galsavex.wkjc.android.interfaces;

public interface OnCommonDialogLeftClick {
    void onClick();
}
