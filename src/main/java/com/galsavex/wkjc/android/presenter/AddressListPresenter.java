/*
 * Requests one page of saved addresses and drives a LoadSir state layout on the view. The layout
 * shows loading when the request starts, success with the list, timeout after an exception, and
 * error after a server failure message. Both OnFail and OnCompleted finish the refresh indicator.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.AddressListContract;
import com.galsavex.wkjc.android.model.AddressListModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {

    private AddressListContract.Model model= new AddressListModel();

    public AddressListPresenter(AddressListContract.View view) {
        super(view);
    }



    @Override
    public void address_list(boolean isRequest) {
        // The page number comes from the view and the page size is fixed at 10, so the view is
        // responsible for advancing pages.
        model.address_list(view.page(),10, new Observer<List<AddressBean>>() {
            @Override
            public void OnSuccess(List<AddressBean> addressBeans, String msg) {
                view.showCallback(SuccessCallback.class);
                view.address_list(addressBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }

            // A server failure message shows the error layout, while an exception in OnFail shows
            // the timeout layout instead.
            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
               // The loading layout appears only when isRequest is true; otherwise the current
               // content stays on screen while the request runs.
               if (isRequest){
                   view.showCallback(LoadingCallback.class);
               }
            }
        });
    }
}
