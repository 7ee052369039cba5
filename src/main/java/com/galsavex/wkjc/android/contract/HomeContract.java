/*
 * Builds on the sign-check contract for the home screen with three exchanges: a pop-up coupon,
 * claiming a coupon, and the tag list. The Presenter's pop_coupon takes no arguments, while the
 * Model's pop_coupon takes a position string. draw_coupon takes the coupon id in both the
 * Presenter and the Model, and tags_list takes only an Observer.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.bean.HomeTagListBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;

// 首页 相关
public interface HomeContract {
    interface View extends CheckSignContract.View {

        //      弹出窗口优惠券
        void pop_coupon_data(CouponBean couponBean);

//      领取优惠券

        void draw_coupon();

        //      获取标签列表
        void get_tag_list(List<HomeTagListBean> data);

        void showCallback(Class<? extends Callback> callback);
    }

    interface Model extends CheckSignContract.Model {
        //      弹出窗口优惠券
        void pop_coupon(String position, Observer<CouponBean> mObserver);

        //      领取优惠券
        void draw_coupon(int id, Observer mObserver);

        // 标签列表
        void tags_list(Observer<List<HomeTagListBean>> mObserver);

    }

    interface Presenter extends CheckSignContract.Presenter {
        //      弹出窗口优惠券
        void pop_coupon();

        //      领取优惠券
        void draw_coupon(int id);

        //      获取标签列表
        void get_tag_list();

    }
}
