package com.galsavex.wkjc.android.bean;

/**
 * One member growth log entry from message/mature_news.
 */
public class MatureNewsBean {
    private String add_time;
    private String detail;

    public String getAdd_time() {
        return add_time;
    }

    public String getDetail() {
        return detail;
    }
}
