/*
 * One-method callback for the right button of a common dialog; no arguments and no result.
 */
package com.galsavex.wkjc.android.interfaces;

public interface OnCommonDialogRightClick {
    void onClick();
}
