/*
 * Callback contract that reports a view's new vertical scroll offset.
 */
package com.galsavex.wkjc.android.weight;

public interface ScrollViewListener {
    void onScrollChanged(int scrollY);
}
