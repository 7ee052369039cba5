/*
 * Maps one order of the order list, read-only after reflective parsing. The order's goods lines
 * are DetailBean entries, and OrderDetailsBean.OrderDetailBean extends DetailBean with gid and
 * shelf. Renaming or retyping a DetailBean field therefore changes how both responses are parsed.
 */
package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * One order of order/order_list (state and delivery_type as in OrderDetailsBean). postage includes
 * carry_fee; amounts, weight and distance are decimal text.
 */
public class OrderListBean {
    private int id;
    private String order_number;
    private int state;
    private int delivery_type;
    /**
     * There is no total_price field here, unlike OrderDetailsBean, so this record carries only the
     * separate goods price and postage.
     */
    private String goods_price;
    /**
     * Postage includes carry_fee: with postage "12.00" and carry_fee "2.00", the delivery charge
     * without handling is 10.00, once both are parsed.
     */
    private String postage;
    private String carry_fee; //装卸费
    /**
     * Weight and distance are text; units are not stated in this record.
     */
    private String weight;
    private String distance;
    private String receiver;
    private String mobile;
    private String address;
    private List<DetailBean> detail;

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getState() {
        return state;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getPostage() {
        return postage;
    }

    public String getCarry_fee() {
        return carry_fee;
    }

    public String getWeight() {
        return weight;
    }

    public String getDistance() {
        return distance;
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

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Holds one goods line of an order. A single img_url string takes the place of the show_img
     * objects used by the other goods beans.
     */
    public static class DetailBean {
        private String goods_name;
        private String spec_style;
        private String price;
        private int amount;
        private String img_url;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_style() {
            return spec_style;
        }

        public String getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
