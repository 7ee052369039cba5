/*
 * Backs the home screen with three independent requests: the tag list, a coupon lookup for a given
 * token and claiming a coupon by id. It extends CheckSignModel, so the same instance also carries
 * that class's requests. Each request is subscribed on the IO scheduler and its result is
 * delivered to the observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.bean.HomeTagListBean;
import com.galsavex.wkjc.android.contract.HomeContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeModel extends CheckSignModel implements HomeContract.Model
{
    @Override
    public void tags_list(Observer<List<HomeTagListBean>> observer)
    {
        RetrofitManager.getSingleton().HomeService()
                       .tag_list()
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void pop_coupon(String token, Observer<CouponBean> observer)
    {
        // Unlike the methods that read SpHelper, this one takes the token from the caller, so the
        // caller decides which token is sent.
        RetrofitManager.getSingleton().HomeService()
                       .pop_coupon(token)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void draw_coupon(int couponId, Observer observer)
    {
        // The raw observer receives whatever this call emits, with no type check on the result.
        RetrofitManager.getSingleton().HomeService()
                       .draw_coupon(couponId)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
