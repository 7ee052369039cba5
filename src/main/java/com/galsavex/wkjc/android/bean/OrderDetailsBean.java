package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * One order from order/order_detail. state: 1 to pay, 2 to ship, 3 to receive, 4 done, 9
 * cancelled; delivery_type 1 delivery, 2 pick-up; pay_type 0 unpaid, 1 Alipay, 2 WeChat;
 * last_time is the seconds left to pay. Amounts are decimal text.
 */
public class OrderDetailsBean {
    private String order_number;
    private String add_time;
    private int state;
    private int delivery_type;
    private int pay_type;
    private int last_time;
    private String receiver;
    private String mobile;
    private String address;
    private String driver_name;
    private String driver_mobile;
    private String goods_price;
    private String postage;
    private String offer_money;
    private String full_cut_money;
    private String total_price;
    private String remark;
    private List<OrderDetailBean> order_detail;

    public String getOrder_number() {
        return order_number;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getState() {
        return state;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getLast_time() {
        return last_time;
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

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getPostage() {
        return postage;
    }

    public String getOffer_money() {
        return offer_money;
    }

    public String getFull_cut_money() {
        return full_cut_money;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getRemark() {
        return remark;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    /**
     * One goods line as the order list shows it, with its goods id; shelf 1 means the goods gid is
     * still on sale.
     */
    public static class OrderDetailBean extends OrderListBean.DetailBean {
        private int gid;
        private int shelf;

        public int getGid() {
            return gid;
        }

        public int getShelf() {
            return shelf;
        }
    }
}
