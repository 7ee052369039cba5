/* Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library), not served here. */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An item with sub items that the adapter's expandAll() inserts after it.
 */
public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public T getSubItem(int position) {
        return subItems.get(position);
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }

    public int getSubItemPosition(T subItem) {
        return subItems.indexOf(subItem);
    }

    /** Depth in the tree, 0 for top items. */
    public abstract int getLevel();
}
