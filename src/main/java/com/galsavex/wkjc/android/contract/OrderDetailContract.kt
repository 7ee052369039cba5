/*
 * Declares the order-detail screen's contract. The Presenter fetches the detail for the View's id
 * and runs a countdown, sending formatted time text to the View and calling time_out when it ends.
 */
package com.galsavex.wkjc.android.contract

import com.kingja.loadsir.callback.Callback
import com.galsavex.wkjc.android.bean.OrderDetailsBean
import com.galsavex.wkjc.android.interfaces.IBaseModel
import com.galsavex.wkjc.android.interfaces.IBaseView
import com.galsavex.wkjc.android.net.Retrofit.Observer
import com.galsavex.wkjc.android.presenter.IBasePresenter

interface OrderDetailContract {
    interface View: IBaseView {
        fun id():Int
        /**
         * The bean is nullable because OrderDetailPresenter passes on whatever its success
         * callback delivers.
         */
        fun detail_bean(detailBean: OrderDetailsBean?)
        fun showCallback(callback: Class<out Callback>)
        fun time_text(text:String)
        fun time_out()
    }

    interface Model: IBaseModel {
        fun order_detail(id:Int,observer: Observer<OrderDetailsBean>)
    }

    interface Presenter: IBasePresenter {
        fun order_detail()
        fun initTime(seconds:Int)

    }
}
