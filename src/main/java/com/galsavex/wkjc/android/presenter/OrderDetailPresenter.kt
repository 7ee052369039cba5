/*
 * Loads an order's details through OrderDetailModel and maps each Observer outcome to a LoadSir
 * callback on the View. Subscribing shows the loading state, success shows the content along with
 * the bean, an exception shows the timeout state and a failure message shows the error state.
 * Separately, initTime runs a one-second CountDownTimer that sends the formatted remaining time to
 * the View and signals time_out at the end.
 */
package com.galsavex.wkjc.android.presenter

import android.os.CountDownTimer

import com.kingja.loadsir.callback.SuccessCallback
import com.galsavex.wkjc.android.bean.OrderDetailsBean
import com.galsavex.wkjc.android.callback.ErrorCallback
import com.galsavex.wkjc.android.callback.LoadingCallback
import com.galsavex.wkjc.android.callback.TimeoutCallback
import com.galsavex.wkjc.android.contract.OrderDetailContract
import com.galsavex.wkjc.android.model.OrderDetailModel
import com.galsavex.wkjc.android.net.Error.ExceptionHandle
import com.galsavex.wkjc.android.net.Retrofit.Observer

import com.blankj.utilcode.util.TimeUtils

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.TimeZone

class OrderDetailPresenter(view: OrderDetailContract.View): BasePresenter<OrderDetailContract.View>(view),OrderDetailContract.Presenter {
    /**
     * The timer is set only by initTime, so reading it before initTime runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var timer:CountDownTimer
    var model:OrderDetailContract.Model = OrderDetailModel()
    override fun order_detail() {
        model.order_detail(view.id(),object: Observer<OrderDetailsBean>() {
            override fun OnSuccess(t: OrderDetailsBean?, message: String?) {
                view.showCallback(SuccessCallback::class.java)
                view.detail_bean(t)
            }

            override fun OnFail(e: ExceptionHandle.ResponseThrowable?) {
                view.showCallback(TimeoutCallback::class.java)
            }

            // A failure that comes with a message and code shows the error state, unlike OnFail,
            // which shows the timeout state.
            override fun OnFailMessage(message: String?, code: Int) {
                view.showCallback(ErrorCallback::class.java)
            }

            // The Disposable is handed to register before the loading state is shown. This is the
            // only place the subscription handle reaches the presenter.
            override fun OnDisposable(d: Disposable?) {
                register(d)
                view.showCallback(LoadingCallback::class.java)
            }

            override fun OnCompleted() {

            }
        })
    }

    override fun initTime(seconds: Int) {
        // Seconds are converted to milliseconds, so 90 gives a 90000 ms timer that ticks every
        // 1000 ms.
        timer = object :CountDownTimer((seconds*1000).toLong(),1*1000){
            override fun onFinish() {
                if (view!=null){
                    view.time_out()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (view != null) {
                    // Only minutes and seconds are formatted, in UTC so that no zone offset is
                    // added, so 90000 ms shows 01分30秒. Spans of an hour or more wrap the minutes.
                    view.time_text(TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm分ss秒").apply { timeZone = TimeZone.getTimeZone("UTC") }))
                }

            }
        }
        timer.start()
    }


}
