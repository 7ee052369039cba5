/*
 * Drives the order list screen and two single-order actions, cancelling an order and confirming
 * receipt. order_list reads the filter state, page and time range from the view and reports
 * progress through page-state callbacks. The two actions wrap their request in
 * showLoading/hideLoading and call succeed() when it works. Every request hands its disposable to
 * register, inherited from BasePresenter, inside OnDisposable, which is also where loading starts.
 * Both paths show failures through onMsg.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.OrderListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.OrderContract;
import com.galsavex.wkjc.android.model.OrderModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    private OrderContract.Model model = new OrderModel();

    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public void order_list(final boolean isShowLoading) {
        model.order_list(view.state(),
                view.page(),
                10,
                view.start_time(),
                view.end_time(),
                new Observer<List<OrderListBean>>() {
                    @Override
                    public void OnSuccess(List<OrderListBean> orderListBeans, String msg) {
                        view.showCallback(SuccessCallback.class);
                        view.order_list(orderListBeans);
                    }

                    @Override
                    public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        view.onMsg(responseThrowable.message);
                        view.showCallback(TimeoutCallback.class);
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnFailMessage(String msg, int status) {
                        view.onMsg(msg);
                        view.showCallback(ErrorCallback.class);
                    }

                    @Override
                    public void OnDisposable(Disposable disposable) {
                        register(disposable);
                        if (isShowLoading) {
                            view.showCallback(LoadingCallback.class);
                        }
                    }
                });
    }

    @Override
    public void cancel_order() {
        model.cancel_order(view.id(), new Observer<Object>() {
            @Override
            public void OnSuccess(Object o, String msg) {
                view.succeed();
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
                // Only the server message is shown; status is ignored and no loading call is made
                // in this hook.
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
    public void confirm_receipt() {
        // The flow is the same as cancel_order.
        model.confirm_receipt(view.id(), new Observer<Object>() {
            @Override
            public void OnSuccess(Object o, String msg) {
                view.succeed();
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
}
