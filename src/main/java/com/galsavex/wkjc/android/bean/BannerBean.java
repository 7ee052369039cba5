package com.galsavex.wkjc.android.bean;

/**
 * One banner_list image. A type 1 banner opens the goods with id gid.
 */
public class BannerBean {
    private String img_url;
    private int type;
    private int gid;

    public String getImg_url() {
        return img_url;
    }

    public int getType() {
        return type;
    }

    public int getGid() {
        return gid;
    }
}
