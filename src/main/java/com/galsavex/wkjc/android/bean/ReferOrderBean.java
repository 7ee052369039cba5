package com.galsavex.wkjc.android.bean;

/**
 * The order to pay, from order/refer_order (only id is read) and order/affirm_pay. last_time is
 * the seconds left to pay; delivery_type 2 is pick-up.
 */
public class ReferOrderBean {
    private int id;
    private String total_price;
    private int delivery_type;
    private String receiver;
    private String mobile;
    private String address;
    private int last_time;

    public int getId() {
        return id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getLast_time() {
        return last_time;
    }
}
