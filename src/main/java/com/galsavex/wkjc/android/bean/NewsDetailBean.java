/*
 * Holds one article with no setters, read after reflective parsing; add_time stays as text, with
 * no date handling here.
 */
package com.galsavex.wkjc.android.bean;

/**
 * One article from article/news_detail; content is HTML.
 */
public class NewsDetailBean {
    private String title;
    private String real_name; //作者
    private String add_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }
}
