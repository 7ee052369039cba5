/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), not served here. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners and the header creator see it.
 */
public interface RefreshLayout {
    /** Colours of the header: background, then text. */
    void setPrimaryColorsId(int... colorIds);
}
