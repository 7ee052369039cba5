/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library), not served here. */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
