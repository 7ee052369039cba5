/*
 * Requests a page of goods tied to one coupon id from HomeService, on io, with the list delivered
 * on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.CouponGoodsContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponGoodsModel implements CouponGoodsContract.Model {
    @Override
    public void coupon_goods(int page, int limit, int id, Observer<List<GoodsListBean>> observer) {
        RetrofitManager.getSingleton().HomeService().coupon_goods(page,limit,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
