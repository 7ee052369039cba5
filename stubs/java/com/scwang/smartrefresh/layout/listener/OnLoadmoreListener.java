/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), not served here. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when loading more starts; the listener ends it with finishLoadmore().
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
