/*
 * Loads one page of reminders using view.page() and a fixed count of 10, and reflects the request
 * in the page-state callbacks and the refresh control. On success the content state is shown and
 * the list is passed on. A thrown failure shows the timeout state without a message, and a
 * server-reported failure shows msg and the error state.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.RemindContract;
import com.galsavex.wkjc.android.model.RemindModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RemindPresenter extends BasePresenter<RemindContract.View> implements RemindContract.Presenter {

    private RemindContract.Model model = new RemindModel();

    public RemindPresenter(RemindContract.View view) {
        super(view);
    }

    @Override
    public void remind_list(final boolean isShowLoading) {
        model.remind_list(view.page(), 10, new Observer<List<RemindBean>>() {
            @Override
            public void OnSuccess(List<RemindBean> remindBeanList, String msg) {
                view.showCallback(SuccessCallback.class);
                view.remind_list(remindBeanList);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                // finishRefresh repeats the call made in OnCompleted, so the refresh control also
                // stops on this path.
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
}
