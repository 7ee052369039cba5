/*
 * Runs three payment requests for an order id through the order service: one that yields a String,
 * one that yields a WxBean, and affirm_pay, which yields a ReferOrderBean. Each subscribes on the
 * IO scheduler and delivers to the observer on the main thread. The class holds no fields, so each
 * call is independent.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.bean.WxBean;
import com.galsavex.wkjc.android.contract.PayContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayModel implements PayContract.Model
{

    @Override
    public void ali_pay(int id, Observer<String> observer)
    {
        // The contract name ali_pay maps to the service call ali_pay_order, and the result arrives
        // as a plain String rather than a bean.
        RetrofitManager.getSingleton().OrderService()
                       .ali_pay_order(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void wechat_pay(int id, Observer<WxBean> observer)
    {
        // The observer is typed with WxBean, so the payment data reaches the caller already
        // converted.
        RetrofitManager.getSingleton().OrderService()
                       .wechat_pay_order(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void affirm_pay(int id, Observer<ReferOrderBean> observer)
    {

        // Takes only the id; nothing here links it to an earlier ali_pay or wechat_pay call, so
        // the caller is responsible for the order of those calls.
        RetrofitManager.getSingleton().OrderService()
                       .affirm_pay(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
