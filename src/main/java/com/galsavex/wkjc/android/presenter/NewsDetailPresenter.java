/*
 * Loads one news item by the view's id and switches the view's LoadSir status page between
 * loading, success, timeout and error, showing a message on failure.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.NewsDetailBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.NewsDetailContract;
import com.galsavex.wkjc.android.model.NewsDetailModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter{
    private NewsDetailContract.Model model;

    public NewsDetailPresenter(NewsDetailContract.View view) {
        super(view);
        model = new NewsDetailModel();
    }

    @Override
    public void news_detail() {
        model.news_detail(view.id(), new Observer<NewsDetailBean>() {
            @Override
            public void OnSuccess(NewsDetailBean response, String msg) {
                // The success page is shown before the data is handed to the view.
                view.showCallback(SuccessCallback.class);
                view.news_detail(response);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            // Nothing is done on completion because there is no refresh to end; each outcome has
            // already set its status page.
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                // Unlike the list presenters, the loading page is always shown when the request
                // starts, as there is no flag to skip it.
                view.showCallback(LoadingCallback.class);
            }

        });
    }
}
