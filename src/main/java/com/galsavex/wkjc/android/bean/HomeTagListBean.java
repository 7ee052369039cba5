package com.galsavex.wkjc.android.bean;

/**
 * A home tab from classify/tags_list: the tag id and its title.
 */
public class HomeTagListBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
