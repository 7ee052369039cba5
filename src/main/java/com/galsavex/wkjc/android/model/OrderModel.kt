/*
 * Implements the order Model. Each operation builds a request from the RetrofitManager singleton's
 * order service, runs it on the RxJava IO scheduler and delivers the result on the Android main
 * thread to the caller's Observer. No state is held, so each call starts its own request.
 */
package com.galsavex.wkjc.android.model

import com.galsavex.wkjc.android.bean.OrderListBean
import com.galsavex.wkjc.android.contract.OrderContract
import com.galsavex.wkjc.android.net.Retrofit.Observer
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderModel :OrderContract.Model{
    /**
     * subscribeOn keeps the network call off the main thread, and observeOn lets the Observer
     * touch views directly. All three methods follow this same order.
     */
    override fun confirm_receipt(id: Int, observer: Observer<Any>) {
        RetrofitManager.getSingleton()
            .OrderService()
            .confirm_receipt(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun cancel_order(id: Int, observer: Observer<Any>) {
        RetrofitManager.getSingleton()
            .OrderService()
            .cancel_order(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The arguments are passed to the service in the same order, without checks.
     */
    override fun order_list(
        state: Int,
        start: Int,
        count: Int,
        start_time: String,
        end_time: String,
        observer: Observer<List<OrderListBean>>
    ) {
        RetrofitManager.getSingleton()
            .OrderService()
            .order_list(state, start, count, start_time, end_time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


}
