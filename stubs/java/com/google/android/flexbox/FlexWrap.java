// Stand-in for the FlexboxLayout library's (com.google.android.flexbox) wrap constants.
package com.google.android.flexbox;

/**
 * Whether items wrap to a new line.
 */
public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
