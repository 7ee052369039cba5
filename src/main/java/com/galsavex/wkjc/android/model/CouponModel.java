/*
 * Sends coupon requests through HomeService: list the coupon center, draw a coupon, and list the
 * user's coupons for an order. Every call runs on io and reports to its Observer on the main
 * thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.contract.CouponContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponModel implements CouponContract.Model {
    @Override
    public void coupon_center(int page, int limit, int integral, Observer<List<CouponBean>> observer) {
        RetrofitManager.getSingleton().HomeService().coupon_center(page,limit,integral)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void draw_coupon(int id, Observer observer) {
        RetrofitManager.getSingleton().HomeService().draw_coupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void my_coupon(int page, int limit, String goods_id_array, float total_price, Observer<List<CouponBean>> observer) {
        RetrofitManager.getSingleton().HomeService().my_coupon_list(page,limit,goods_id_array,total_price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
