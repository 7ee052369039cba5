/*
 * Holds one headline entry, read-only. Its title, real_name and add_time match those of
 * NewsDetailBean, which adds content but has neither id nor cover_img.
 */
package com.galsavex.wkjc.android.bean;

/**
 * One headline of article/news_list.
 */
public class NewsListBean {
    private int id;
    private String title;
    private String cover_img;
    private String real_name; //作者
    private String add_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAdd_time() {
        return add_time;
    }
}
