/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), not served here. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The header a refresh layout shows while it refreshes.
 */
public interface RefreshHeader {
    View getView();
}
