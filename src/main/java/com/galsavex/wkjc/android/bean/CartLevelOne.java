/*
 * Top-level entry of the expandable cart list. It holds a signage name and a checked flag, and
 * AbstractExpandableItem gives it CartLevelTwo children.
 */
package com.galsavex.wkjc.android.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.adapter.CartAdapter;

public class CartLevelOne extends AbstractExpandableItem<CartLevelTwo> implements MultiItemEntity {
    private String signage_name;
    // 是否选中
    private boolean isCheck;

    public String getSignage_name() {
        return signage_name;
    }

    public void setSignage_name(String signage_name) {
        this.signage_name = signage_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns CartAdapter.TYPE_LEVEL_0 so the multi-type adapter binds it as a level-zero row, and
     * getLevel returns 0 to match.
     */
    @Override
    public int getItemType() {
        return CartAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
