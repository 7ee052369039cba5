/*
 * Backs a collection screen with two requests: collect_list loads a page of collected goods and
 * drives the LoadSir status page, while edit_collect sends the view's gid to the model and reports
 * success through edit_succeed, using showLoading and hideLoading instead of status pages.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.MyCollectContract;
import com.galsavex.wkjc.android.model.MyCollectModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCollectPresenter extends BasePresenter<MyCollectContract.View> implements MyCollectContract.Presenter {
    private MyCollectContract.Model model;

    public MyCollectPresenter(MyCollectContract.View view) {
        super(view);
        model = new MyCollectModel();
    }

    /**
     * 收藏列表
     */
    @Override
    public void collect_list(boolean isShowLoading) {
        // Only the page number is sent; the page size is left to the model.
        model.collect_list(view.page(), new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> response, String msg) {
                // Items reach the view before the success page is shown, the reverse of the other
                // list presenters in this package.
                view.collect_list(response);
                view.showCallback(SuccessCallback.class);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                // A thrown failure ends the refresh here and shows the timeout page; the
                // server-reported one only shows the error page.
                view.finishRefresh();
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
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

    /**
     * 编辑收藏
     */
    @Override
    public void edit_collect() {
        // The request carries only the view's gid; on success the view is told through
        // edit_succeed, with no status page change.
        model.edit_collect(view.gid(), new Observer() {
            @Override
            public void OnSuccess(Object response, String msg) {
                view.edit_succeed();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                // Loading is hidden here as well as in OnCompleted, so this path clears it on its
                // own.
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }

        });
    }
}
