package com.galsavex.wkjc.android.bean;

/**
 * One system notice of message/notice_list; content is rich text (HTML).
 */
public class NoticeBean {
    private String title;
    private String content;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
