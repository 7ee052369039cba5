// Stand-in for the FlexboxLayout library's (com.google.android.flexbox) direction constants.
package com.google.android.flexbox;

/**
 * Main axis of the items. Only rows are laid out here.
 */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
