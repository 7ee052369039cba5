// Stand-in for ImmersionBar (com.gyf.barlibrary, status bar styling): every call does nothing.
package com.gyf.barlibrary;

import android.app.Activity;

/**
 * Status bar builder. The stand-in styles nothing: the setters only return the builder.
 */
public class ImmersionBar {

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public ImmersionBar reset() {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return this;
    }

    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable, float alpha) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
