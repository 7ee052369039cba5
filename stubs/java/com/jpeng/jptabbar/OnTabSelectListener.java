// Stand-in for JPTabBar (com.jpeng.jptabbar): the tab listener.
package com.jpeng.jptabbar;

/**
 * Told the index of each selected tab.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);
}
