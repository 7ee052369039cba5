/*
 * Groups plain carrier classes, each a static nested class whose public fields are set once in its
 * constructor, for passing values between parts of the app. None of them has behaviour beyond
 * holding its fields, and fields stay public and mutable after construction.
 */
package com.galsavex.wkjc.android.event;

import com.galsavex.wkjc.android.bean.ClassifyTopBean;

import java.util.List;

public class EventClass {
    public static class HomeFloatView{
        public boolean isShowFloatView;
        public HomeFloatView(boolean isShowFloatView) {
            this.isShowFloatView = isShowFloatView;
        }
    }

    /**
     * The price and stock bounds are Strings, the type SimilarityContract.View's getters return,
     * so they pass on without parsing; tag is a bare int whose values nothing here defines.
     */
    public static class ClassifyDrawLayoutEvent{
        public String minPrice;
        public String maxPrice;
        public String minStock;
        public String maxStock;
        public int tag;
        public ClassifyDrawLayoutEvent(String minPrice, String maxPrice, String minStock, String maxStock, int tag) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.minStock = minStock;
            this.maxStock = maxStock;
            this.tag = tag;
        }
    }

    /**
     * classifyIdJson holds the selected category ids as one String; classifyTopBeans holds the
     * top-bar entries of the type SimilarityContract.Presenter.initTopData builds.
     */
    public static class ClassifyEvent{
        public String classifyIdJson;
        public List<ClassifyTopBean> classifyTopBeans;

        public ClassifyEvent(String classifyIdJson, List<ClassifyTopBean> classifyTopBeans) {
            this.classifyIdJson = classifyIdJson;
            this.classifyTopBeans = classifyTopBeans;
        }
    }

    /**
     * Latitude and longitude are Strings, so receivers must parse them before any arithmetic.
     */
    public static class LocationEvent{
        public LocationEvent(String address, String latitude, String longitude, String provinceName, String cityName, String districtName) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.districtName = districtName;
        }
        public String address;
        public String latitude;
        public String longitude;
        public String provinceName;//省
        public String cityName;//市
        public String districtName;//区
    }

    /**
     * tag is a bare int; the sender and the receiver must agree on its values, since nothing here
     * defines them.
     */
    public static class RefreshEvent{
        public int tag;
        public RefreshEvent(int tag) {
            this.tag = tag;
        }
    }
    /**
     * default_state is an int rather than a boolean, so its allowed values are set by whoever
     * creates the event.
     */
    public static class SelectAddressEvent{
        public int id;
        public String info;
        public String address;
        public int default_state;
        public SelectAddressEvent(int id,String info, String address,int default_state) {
            this.id = id;
            this.info = info;
            this.address = address;
            this.default_state = default_state;
        }
    }

    public static class WechatPayEvent{
        public int code;//状态码
        public WechatPayEvent(int code) {
            this.code = code;
        }
    }

    /**
     * price is a float, like the total_price that CouponModel.my_coupon sends, and so cannot hold
     * every decimal amount exactly.
     */
    public static class MyCouponEvent{
        public int id;
        public float price;
        public MyCouponEvent(int id, float price) {
            this.id = id;
            this.price = price;
        }
    }

    /**
     * Start and end times are kept as Strings in whatever format the sender used; nothing here
     * parses or checks them.
     */
    public static class TimeEvent{
        public String start_time;
        public String end_time;
        public TimeEvent(String start_time, String end_time) {
            this.start_time = start_time;
            this.end_time = end_time;
        }
    }

}
