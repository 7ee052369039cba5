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

    public static class AddressBean {
        private int id;
        private String receiver;
        private int gender;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address;
        private String house_number;
        private int default_state;

        public int getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getHouse_number() {
            return house_number;
        }

        public int getDefault_state() {
            return default_state;
        }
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
