/*
 * Sends three order requests through OrderService, confirm_order, freight and refer_order, each
 * taking a String parameter map. Each one subscribes on io and observes on the Android main
 * thread. Callers receive ConfirmOrderBean, FreightBean or ReferOrderBean on the UI thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.bean.FreightBean;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.contract.ConfirmOrderContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
    @Override
    public void confirm_order(Map<String, String> params, Observer<ConfirmOrderBean> observer) {
        RetrofitManager.getSingleton().OrderService().confirm_order(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void freight(Map<String, String> params, Observer<FreightBean> observer) {
        RetrofitManager.getSingleton().OrderService().freight(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void refer_order(Map<String, String> params, Observer<ReferOrderBean> observer) {
        RetrofitManager.getSingleton().OrderService().refer_order(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
