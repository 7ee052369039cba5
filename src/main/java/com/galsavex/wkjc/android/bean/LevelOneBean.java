package com.galsavex.wkjc.android.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.adapter.ClassifyRightAdapter;

/**
 * Header row of the right category list (a ClassifyBean.ChildBeanX) with LevelTwoBean children.
 * thisIndex is its index in the source list. Item type 1 and level 0 identify it as the top row.
 */
public class LevelOneBean extends AbstractExpandableItem<LevelTwoBean> implements MultiItemEntity {
    private int id;
    private int fid;
    private String name;
    private int thisIndex;

    public void setId(int id) {
        this.id = id;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getThisIndex() {
        return thisIndex;
    }

    public void setThisIndex(int thisIndex) {
        this.thisIndex = thisIndex;
    }

    @Override
    public int getItemType() {
        return ClassifyRightAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
