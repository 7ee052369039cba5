package com.galsavex.wkjc.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A coupon from coupon/coupon_center, coupon/my_coupon_list or coupon/pop_coupon. coupon_type is
 * 1 single goods, 2 category, 3 general. itemType picks the row layout: 0 a coupon to draw, 1 an
 * own coupon that can be used, 2 an own coupon that cannot.
 */
public class CouponBean implements MultiItemEntity {
    private int id;
    private int coupon_id; //优惠券id(我的优惠券)
    private int coupon_type;
    private String name;
    private String goods_name;
    private String expired; //使用期限
    private String caption; //使用说明
    private String full_cut; //满减金额(弹窗大字)
    private String cut_money; //减额
    private String push_img;
    private int integral; //兑换所需积分
    private int quant; //总数量
    private int receive; //已领数量
    private int itemType;

    public int getId() {
        return id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getName() {
        return name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getExpired() {
        return expired;
    }

    public String getCaption() {
        return caption;
    }

    public String getFull_cut() {
        return full_cut;
    }

    public String getCut_money() {
        return cut_money;
    }

    public String getPush_img() {
        return push_img;
    }

    public int getIntegral() {
        return integral;
    }

    public int getQuant() {
        return quant;
    }

    public int getReceive() {
        return receive;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
