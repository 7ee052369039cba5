// Stand-in for the FlexboxLayout library's (com.google.android.flexbox) justify constants.
package com.google.android.flexbox;

/**
 * Placement of items along a line. Only start-aligned lines are laid out here.
 */
public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
