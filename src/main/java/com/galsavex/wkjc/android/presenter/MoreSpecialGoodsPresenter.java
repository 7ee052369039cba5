/*
 * Loads one page of special goods, 10 per page, for a list screen, and switches the view's LoadSir
 * status page between loading, success, timeout and error, showing a message on either failure.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.MoreSpecialGoodsContract;
import com.galsavex.wkjc.android.model.MoreSpecialGoodsModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreSpecialGoodsPresenter extends BasePresenter<MoreSpecialGoodsContract.View> implements MoreSpecialGoodsContract.Presenter {
    private MoreSpecialGoodsContract.Model model;

    public MoreSpecialGoodsPresenter(MoreSpecialGoodsContract.View view) {
        super(view);
        model = new MoreSpecialGoodsModel();
    }

    /**
     * 商品列表
     */
    @Override
    public void special_goods(boolean isShowLoading) {
        // The page number comes from the view, so paging state lives there; this presenter keeps
        // none.
        model.more_special_goods(view.page(), 10, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> response, String msg) {
                // The success page is shown before the items are handed to the view.
                view.showCallback(SuccessCallback.class);
                view.special_goods(response);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // Unlike OnCompleted, neither failure path calls finishRefresh here.
                view.onMsg(e.message);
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
                // The loading page appears only when the caller asks, so a reload can leave the
                // list on screen.
                if (isShowLoading) {
                    view.showCallback(LoadingCallback.class);
                }
            }

        });
    }
}
