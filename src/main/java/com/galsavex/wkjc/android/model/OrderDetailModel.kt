package com.galsavex.wkjc.android.model

import com.galsavex.wkjc.android.bean.OrderDetailsBean
import com.galsavex.wkjc.android.contract.OrderDetailContract
import com.galsavex.wkjc.android.net.Retrofit.Observer
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads one order's detail (order/order_detail) on the io scheduler and delivers it on the main
 * thread.
 */
class OrderDetailModel : OrderDetailContract.Model {
    override fun order_detail(id: Int, observer: Observer<OrderDetailsBean>) {
        RetrofitManager.getSingleton()
            .OrderService()
            .order_detail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
