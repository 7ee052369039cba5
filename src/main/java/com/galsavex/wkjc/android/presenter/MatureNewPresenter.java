/*
 * Loads one page of mature news items for a list screen and switches the view's status page,
 * through LoadSir callbacks, between loading, success, timeout and error.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.MatureNewsBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.MatureNewsContract;
import com.galsavex.wkjc.android.model.MatureNewsModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatureNewPresenter extends BasePresenter<MatureNewsContract.View> implements MatureNewsContract.Presenter{
    private MatureNewsContract.Model model;

    public MatureNewPresenter(MatureNewsContract.View view) {
        super(view);
        model = new MatureNewsModel();
    }

    @Override
    public void mature_news(boolean isLoading) {
        // Asks for the view's current page with 10 items per page.
        model.mature_news(view.page(), 10, new Observer<List<MatureNewsBean>>() {
            @Override
            public void OnSuccess(List<MatureNewsBean> response, String msg) {
                view.showCallback(SuccessCallback.class);
                view.mature_news(response);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // A thrown failure shows the timeout page and ends the refresh itself; the
                // server-reported failure below only shows the error page, with no message.
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                if (isLoading) {
                    view.showCallback(LoadingCallback.class);
                }
            }

        });
    }

}
