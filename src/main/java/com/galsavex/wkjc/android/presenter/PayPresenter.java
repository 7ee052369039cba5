/*
 * Requests payment data from the model for the order given by view.id() and hands the result to
 * the view: a string for Alipay, a WxBean for WeChat Pay, and a ReferOrderBean from affirm_pay.
 * The two pay calls block with showLoading/hideLoading and report errors as messages. affirm_pay
 * instead drives the page-state callbacks. Each subscription is passed to register in OnDisposable
 * before any loading is shown.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.bean.WxBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.PayContract;
import com.galsavex.wkjc.android.model.PayModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

    private PayContract.Model model = new PayModel();

    public PayPresenter(PayContract.View view) {
        super(view);
    }

    @Override
    public void ali_pay() {
        model.ali_pay(view.id(), new Observer<String>() {
            @Override
            public void OnSuccess(String s, String msg) {
                view.ali_data(s);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.onMsg(responseThrowable.message);
                view.hideLoading();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();
            }
        });
    }

    @Override
    public void wechat_pay() {
        model.wechat_pay(view.id(), new Observer<WxBean>() {
            @Override
            public void OnSuccess(WxBean wxBean, String msg) {
                view.wxBean(wxBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.onMsg(responseThrowable.message);
                view.hideLoading();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();
            }
        });
    }

    @Override
    public void affirm_pay() {
        model.affirm_pay(view.id(), new Observer<ReferOrderBean>() {
            @Override
            public void OnSuccess(ReferOrderBean referOrderBean, String msg) {
                view.showCallback(SuccessCallback.class);
                view.affirm_pay_bean(referOrderBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.onMsg(responseThrowable.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showCallback(LoadingCallback.class);
            }
        });
    }
}
