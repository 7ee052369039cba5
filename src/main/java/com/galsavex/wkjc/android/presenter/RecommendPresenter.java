/*
 * Loads the recommended-goods content and its banner list with two independent requests, each
 * registering its subscription in OnDisposable. recommend_goods drives the page-state callbacks
 * and the refresh control. banner_list fills the banners without touching the page state and only
 * shows server messages. Either method can be called without the other.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.bean.RecommendBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.RecommendContract;
import com.galsavex.wkjc.android.model.RecommendModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {

    private RecommendContract.Model model = new RecommendModel();

    public RecommendPresenter(RecommendContract.View view) {
        super(view);
    }

    @Override
    public void recommend_goods(final boolean isShowLoading) {
        model.recommend_goods(new Observer<RecommendBean>() {
            @Override
            public void OnSuccess(RecommendBean recommendBean, String msg) {
                view.showCallback(SuccessCallback.class);
                view.recommend_goods(recommendBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A thrown failure shows its message, switches to the timeout state and stops the
                // refresh control, as OnCompleted does on normal completion.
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
    public void banner_list() {
        // Passes the constant 4 as the model's first argument. Thrown failures are ignored, so a
        // banner failure never replaces the recommended content with a timeout or error state.
        model.banner_list(4, new Observer<List<BannerBean>>() {
            @Override
            public void OnSuccess(List<BannerBean> bannerBeans, String msg) {
                view.banner_beans(bannerBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });
    }
}
