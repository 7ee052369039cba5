package com.galsavex.wkjc.android.bean;

/**
 * One arrival reminder message of personal/remind_list for the goods gid.
 */
public class RemindBean {
    private int gid;
    private String msg;
    private String add_time;

    public int getGid() {
        return gid;
    }

    public String getMsg() {
        return msg;
    }

    public String getAdd_time() {
        return add_time;
    }
}
