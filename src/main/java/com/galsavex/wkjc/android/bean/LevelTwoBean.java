/*
 * Holds one clickable category row of the right-hand list, filled through setters. Unlike
 * LevelOneBean it is not expandable and holds no children.
 */
package com.galsavex.wkjc.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galsavex.wkjc.android.adapter.ClassifyRightAdapter;

/**
 * Clickable row of the right category list (a ClassifyBean.ChildBeanX.ChildBean) under a
 * LevelOneBean. Item type 2 identifies it.
 */
public class LevelTwoBean implements MultiItemEntity {
    private int id;
    private int fid;
    private String name;
    // 是否选中
    private boolean isCheck;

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

    /**
     * Starts false for a new row; the flag is set only by the app.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns ClassifyRightAdapter.TYPE_LEVEL_1, which differs from the TYPE_LEVEL_0 that
     * LevelOneBean reports, so the adapter can tell the two row kinds apart.
     */
    @Override
    public int getItemType() {
        return ClassifyRightAdapter.TYPE_LEVEL_1;
    }
}
