/*
 * Loads one page of order messages and drives the view's page-state callbacks while the request
 * runs. The view's page() supplies the page number. The Observer maps each outcome to a state:
 * loading on subscribe (only when asked), success with the list on data, timeout on a thrown
 * failure, and error on a server-reported failure. The refresh control is stopped both on
 * completion and on a thrown failure.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.OrderHelperContract;
import com.galsavex.wkjc.android.model.OrderHelperModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderHelperPresenter extends BasePresenter<OrderHelperContract.View> implements OrderHelperContract.Presenter {

    private OrderHelperContract.Model model = new OrderHelperModel();

    public OrderHelperPresenter(OrderHelperContract.View view) {
        super(view);
    }

    @Override
    public void order_msg_list(final boolean isShowLoading) {
        model.order_msg_list(view.page(), new Observer<List<OrderMsgBean>>() {
            @Override
            public void OnSuccess(List<OrderMsgBean> orderMsgBeans, String msg) {
                view.showCallback(SuccessCallback.class);
                view.order_msg_list(orderMsgBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                // Only the state changes here; msg and status are not shown to the user, unlike
                // OrderPresenter, which passes msg to onMsg.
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
}
