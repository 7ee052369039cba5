// Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary): which system bars to hide.
package com.gyf.barlibrary;

/**
 * Which system bars ImmersionBar.hideBar hides.
 */
public enum BarHide {
    FLAG_HIDE_BAR
}
