/*
 * Runs three order steps: loading the confirmation data, getting freight for an address, and
 * submitting the order. Each method builds a fresh parameter map from the view's getters and
 * passes it to the model with its own Observer. confirm_order switches LoadSir callback layers
 * (loading, success, timeout, error). freight and refer_order use showLoading and hideLoading plus
 * messages. The map field is overwritten by whichever call ran last.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.bean.FreightBean;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.ConfirmOrderContract;
import com.galsavex.wkjc.android.model.ConfirmOrderModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    private Map<String,String> map;
    private ConfirmOrderContract.Model model = new ConfirmOrderModel();

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    @Override
    public void confirm_order() {
        // Type, cid JSON, gid, amount and stock_id are read from the view again on every call, so
        // they reflect its state at that moment.
        map = new HashMap<>();
        map.put("type",String.valueOf(view.type()));
        map.put("cid",view.cid_json());
        map.put("gid",String.valueOf(view.gid()));
        map.put("amount",String.valueOf(view.amount()));
        map.put("stock_id",view.stock_id());
        model.confirm_order(map, new Observer<ConfirmOrderBean>() {
            @Override
            public void OnSuccess(ConfirmOrderBean t, String msg) {
                view.showCallback(SuccessCallback.class);
                view.confirm_order_bean(t);
            }

            // A transport failure shows the timeout layer, and a message-and-code failure shows
            // the error layer; neither shows a message.
            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnCompleted() { }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showCallback(LoadingCallback.class);
            }
        });
    }

    @Override
    public void freight() {
        map = new HashMap<>();
        map.put("type",String.valueOf(view.type()));
        map.put("cid",view.cid_json());
        map.put("gid",String.valueOf(view.gid()));
        map.put("amount",String.valueOf(view.amount()));
        map.put("stock_id",view.stock_id());
        // aid is the only field freight adds to the confirm_order parameters.
        map.put("aid",String.valueOf(view.aid()));
        model.freight(map, new Observer<FreightBean>() {
            @Override
            public void OnSuccess(FreightBean t, String msg) {
               view.freight_bean(t);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // Either failure path shows a message. The loading indicator is hidden on
                // transport failure and on completion, but not on a message-and-code failure.
                view.onMsg(e.message);
                view.hideLoading();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }
        });
    }

    @Override
    public void refer_order() {
        map = new HashMap<>();
        map.put("gid",String.valueOf(view.gid()));
        map.put("type",String.valueOf(view.type()));
        map.put("cid",view.cid_json());
        map.put("amount",String.valueOf(view.amount()));
        // Unlike confirm_order and freight, stock_id goes through String.valueOf here, so a null
        // from the view is sent as the text "null" rather than a null value.
        map.put("stock_id",String.valueOf(view.stock_id()));
        map.put("aid",String.valueOf(view.aid()));
        // delivery and coupon_id are turned into text, while remark is passed exactly as the view
        // returns it.
        map.put("delivery",String.valueOf(view.delivery()));
        map.put("coupon_id",String.valueOf(view.coupon_id()));
        map.put("remark",view.remark());
        model.refer_order(map, new Observer<ReferOrderBean>() {
            @Override
            public void OnSuccess(ReferOrderBean t, String msg) {
                // The submit result goes straight to the view; no layer change happens.
                view.refer_order(t);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.hideLoading();

            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }
        });
    }
}
