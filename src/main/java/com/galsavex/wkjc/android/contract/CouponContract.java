/*
 * MVP contract for coupons. coupon_center lists coupons by page and integral, draw_coupon acts on
 * one coupon id, and my_coupon lists coupons for a goods id array and a total price.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface CouponContract {
    interface View extends IBaseView {
        int integral();

        /**
         * goods_json and goods_price line up with my_coupon's goods_id_array and total_price
         * arguments in the Model.
         */
        String goods_json();

        float goods_price();

        int page();

        /**
         * The View has result methods for coupon_center and draw_coupon but none named for
         * my_coupon, even though my_coupon's observer also yields List<CouponBean>.
         */
        void coupon_center(List<CouponBean> beans);

        void draw_coupon();

        void finishRefresh();

        void showCallback(Class<? extends Callback> callbackClass);
    }

    interface Model extends IBaseModel {
        void coupon_center(int page, int pageSize, int integral, Observer<List<CouponBean>> observer);

        void draw_coupon(int coupon_id, Observer observer);

        void my_coupon(int page, int pageSize, String goods_id_array, float total_price, Observer<List<CouponBean>> observer);
    }

    interface Presenter extends IBasePresenter {
        void coupon_center(boolean is_refresh);

        void draw_coupon(int coupon_id);

        void my_coupon(boolean is_refresh);

    }
}
