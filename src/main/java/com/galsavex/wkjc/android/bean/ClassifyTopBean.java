package com.galsavex.wkjc.android.bean;

import java.io.Serializable;

/**
 * A picked third-level category shown above the goods list. Serializable, because a list of them
 * travels in an Intent extra.
 */
public class ClassifyTopBean implements Serializable {
    private int id;
    private int fid;
    private String name;

    public int getId() {
        return id;
    }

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
}
