package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * Order preview from order/confirm_order: the address to deliver to, the goods, and the amounts as
 * decimal text (goods_price, full_cut, offer_money). coupon_id is the coupon applied by default.
 */
public class ConfirmOrderBean {
    private AddressBean address;
    private List<GoodsListBean> goods_list;
    private String goods_price; //商品总价
    private String full_cut; //满减
    private String offer_money; //优惠券优惠
    private int coupon_id;
    private int total_amount; //商品总数

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getFull_cut() {
        return full_cut;
    }

    public String getOffer_money() {
        return offer_money;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    /**
     * One goods line of the order; price is the unit price as decimal text.
     */
    public static class GoodsListBean {
        private int gid;
        private String name;
        private String style_name;
        private String price;
        private int amount;
        private ShowImgBean show_img;

        public int getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getStyle_name() {
            return style_name;
        }

        public String getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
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
}
