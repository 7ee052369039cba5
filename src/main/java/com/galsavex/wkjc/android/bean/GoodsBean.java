package com.galsavex.wkjc.android.bean;

/**
 * One goods line of an order, sent as JSON (goods) to coupon/my_coupon_list so the server can
 * tell which coupons apply.
 */
public class GoodsBean {
    private int gid;
    private int amount;
    private float price;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
