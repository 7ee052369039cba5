/*
 * Declares the order-list screen's contract. The View supplies query inputs (time range, state,
 * id, page) and receives the list, the end of a refresh, a load-state callback and a success
 * signal. The Model starts the list, confirm-receipt and cancel requests and reports each result
 * to an Observer. The Presenter drives these calls.
 */
package com.galsavex.wkjc.android.contract

import com.kingja.loadsir.callback.Callback
import com.galsavex.wkjc.android.bean.OrderListBean
import com.galsavex.wkjc.android.interfaces.IBaseModel
import com.galsavex.wkjc.android.interfaces.IBaseView
import com.galsavex.wkjc.android.net.Retrofit.Observer
import com.galsavex.wkjc.android.presenter.IBasePresenter

interface OrderContract {
    interface View: IBaseView {
        fun start_time():String
        fun end_time():String
        fun state():Int
        fun id():Int
        fun page():Int
        fun order_list(list: List<OrderListBean>)
        fun finishRefresh()
        fun showCallback(callback: Class<out Callback>)
        fun succeed()
    }

    interface Model: IBaseModel {
        /**
         * Results arrive on the Observer rather than as a return value, so callers must handle
         * them asynchronously.
         */
        fun order_list(state:Int,start:Int,count:Int,start_time:String,end_time:String,observer: Observer<List<OrderListBean>>)
        fun confirm_receipt(id:Int,observer: Observer<Any>)
        fun cancel_order(id:Int,observer: Observer<Any>)
    }

    interface Presenter: IBasePresenter {
        fun order_list(isShowLoading:Boolean)
        fun confirm_receipt()
        fun cancel_order()
    }
}
