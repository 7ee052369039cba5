/*
 * Holds the freight figures that ConfirmOrderContract's freight call delivers: total postage,
 * postage, total weight, carry fee and distance.
 */
package com.galsavex.wkjc.android.bean;

public class FreightBean {
    /**
     * Every amount is kept as a String, so callers must parse a value before doing any arithmetic
     * with it.
     */
    private String total_postage;
    private String total_weight; //总重量
    private String carry_fee; //装卸费
    private String distance; //距离
    private String postage;

    public String getTotal_postage() {
        return total_postage;
    }

    public void setTotal_postage(String total_postage) {
        this.total_postage = total_postage;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public String getCarry_fee() {
        return carry_fee;
    }

    public void setCarry_fee(String carry_fee) {
        this.carry_fee = carry_fee;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }
}
