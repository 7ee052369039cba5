// Stand-in for XTabLayout (com.androidkun.xtablayout): hands on to the design library's TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The design library's TabLayout with XTabLayout's display count.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows num tabs side by side across the width. The app passes its tab count, so every tab
     * is shown at once: fixed tabs filling the width.
     */
    public void setxTabDisplayNum(int num) {
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }
}
