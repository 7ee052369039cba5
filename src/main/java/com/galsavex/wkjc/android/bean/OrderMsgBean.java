/*
 * Plain data holder that is filled from the server answer and read only through its getters.
 * Nothing in it validates or converts values: price stays text and amount is a whole number, and
 * the thumbnail sits one level down in a nested object.
 */
package com.galsavex.wkjc.android.bean;

/**
 * One order helper message of message/order_msg_list, about one goods line of an order.
 */
public class OrderMsgBean {
    private String detail;
    private String add_time;
    private String name;
    private String price;
    private int amount;
    /**
     * A nested object of the message; only its thumb text is kept, so callers read the image
     * through getBanner_img().getThumb() and must handle a null banner_img.
     */
    private BannerImgBean banner_img;

    public String getDetail() {
        return detail;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public BannerImgBean getBanner_img() {
        return banner_img;
    }

    public static class BannerImgBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
