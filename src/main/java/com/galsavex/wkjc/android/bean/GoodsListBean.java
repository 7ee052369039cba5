package com.galsavex.wkjc.android.bean;

/**
 * One goods of a goods list (tags, classify, search, collect, coupon goods, like goods...). shelf
 * 1 means on sale; price is decimal text.
 */
public class GoodsListBean {
    private int id;
    private String name;
    private String price;
    private String signage_name; //品牌
    private int stock_count;
    private int shelf;
    private ShowImgBean show_img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSignage_name() {
        return signage_name;
    }

    public int getStock_count() {
        return stock_count;
    }

    public int getShelf() {
        return shelf;
    }

    public ShowImgBean getShow_img() {
        return show_img;
    }

    public static class ShowImgBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
