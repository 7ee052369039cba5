/*
 * Issues the network requests behind a goods detail screen: toggling a favorite, loading the
 * detail, setting an arrival reminder, loading related goods, adding to the cart and paging
 * addresses. Each method follows the same path: it takes a service from the RetrofitManager
 * singleton, builds the call, subscribes on the RxJava IO scheduler and hands results or errors to
 * the caller's observer on the Android main thread. The class holds no fields, so calls are
 * independent and may be made in any order. Each method returns before its request finishes, and
 * the model keeps no reference to the subscription.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GoodsDetailContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GoodsDetailModel implements GoodsDetailContract.Model
{

    /**
     * Goes through the home service, while goods_detail and arrival_remind use the order service;
     * the raw observer receives whatever this call emits without a type check.
     */
    @Override
    public void edit_collect(int id, Observer observer)
    {
        RetrofitManager.getSingleton().HomeService()
                       .edit_collect(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void goods_detail(int id, Observer<GoodsDetailBean> observer)
    {
        // The observer is typed with GoodsDetailBean, so the detail reaches the caller already
        // converted, and only on the main thread because of observeOn.
        RetrofitManager.getSingleton().OrderService()
                       .goods_detail(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void arrival_remind(int gid, int is_remind, Observer observer)
    {
        // Both gid and is_remind are forwarded exactly as given, so any range check on is_remind
        // happens outside this model.
        RetrofitManager.getSingleton().OrderService()
                       .arrival_remind(gid,is_remind)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void like_goods(Map<String, String> params, Observer<List<GoodsListBean>> observer)
    {
        RetrofitManager.getSingleton().HomeService()
                       .like_goods(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void add_cart(int goods_id, int num, String spec, Observer observer)
    {
        // Quantity and spec are sent unchecked; a zero or negative num is passed through just like
        // a valid one.
        RetrofitManager.getSingleton().HomeService()
                       .add_cart(goods_id,num,spec)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void address_list(int page, int size, Observer<List<AddressBean>> observer)
    {
        RetrofitManager.getSingleton().HomeService()
                       .address_list(page,size)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
