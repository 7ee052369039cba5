/*
 * Loads one page of news items for a list screen, using the view's page number, and switches the
 * view's LoadSir status page between loading, success, timeout and error.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.NewsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.NewsListContract;
import com.galsavex.wkjc.android.model.NewsListModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListContract.View> implements NewsListContract.Presenter {
    private NewsListContract.Model model;

    public NewsListPresenter(NewsListContract.View view) {
        super(view);
        model = new NewsListModel();
    }

    @Override
    public void news_list(boolean isShowLoading) {
        // No page size is sent here; it is left to the model.
        model.news_list(view.page(), new Observer<List<NewsListBean>>() {
            @Override
            public void OnSuccess(List<NewsListBean> response, String msg) {
                view.showCallback(SuccessCallback.class);
                view.news_list(response);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // A thrown failure shows the message and the timeout page, and ends the refresh.
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted() {
                // Ends the refresh after a normal finish; the thrown-failure path ends it itself.
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                // A server-reported failure shows the message and the error page but does not end
                // the refresh itself.
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                if (isShowLoading) {
                    view.showCallback(LoadingCallback.class);
                }
            }

        });
    }
}
