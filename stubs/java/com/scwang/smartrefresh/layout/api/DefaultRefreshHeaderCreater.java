/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), not served here. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of every refresh layout that is inflated afterwards.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
