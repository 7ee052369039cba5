/*
 * Requests a filtered, sorted and paged goods list for a tag, plus a banner list, and delivers
 * both to the view. goods_list gathers every filter from the view at call time and drives LoadSir
 * page states and the refresh indicator. banner_list updates the view only on success and ignores
 * failures. Both hand their subscriptions to register.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.GoodsListTagsContract;
import com.galsavex.wkjc.android.model.GoodsListTagsModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListTagsPresenter extends BasePresenter<GoodsListTagsContract.View> implements GoodsListTagsContract.Presenter {
    private GoodsListTagsContract.Model model;
    /**
     * Replaced with a new map on every goods_list call, so it only ever holds the most recent
     * request's parameters.
     */
    private Map<String,String> map;
    public GoodsListTagsPresenter(GoodsListTagsContract.View view) {
        super(view);
        this.model = new GoodsListTagsModel();
    }

    @Override
    public void goods_list(final boolean isShowLoading) {
        // Every filter is read from the view at call time, together with the saved token. For
        // example, page 2 gives start "2" and count "10", and tid, sort and sort_field are turned
        // into strings.
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        map.put("start", String.valueOf(view.page()));
        map.put("count", String.valueOf(10));
        map.put("min_stock", view.min_stock());
        map.put("max_stock", view.max_stock());
        map.put("min_price", view.min_price());
        map.put("max_price", view.max_price());
        map.put("tid", String.valueOf(view.tid()));
        map.put("sort", String.valueOf(view.sort()));
        map.put("sort_field", String.valueOf(view.sort_field()));

        model.goods_list(map, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> goodsListBeans, String msg) {
                view.showCallback(SuccessCallback.class);
                view.goods_list(goodsListBeans);
            }
            // An exception ends the refresh here, and normal completion ends it in OnCompleted, so
            // a pull-to-refresh stops on either path.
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

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // When false, as in a pull-to-refresh, the page keeps its current content instead
                // of switching to the full-page loading state.
                if (isShowLoading) {
                    view.showCallback(LoadingCallback.class);
                }

            }
        });

    }
    @Override
    public void banner_list() {
        // Asks the model for banners with the argument 4. Exceptions and server failures are both
        // ignored, so the banner view changes only on success.
        model.banner_list(4,new Observer<List<BannerBean>>() {
            @Override
            public void OnSuccess(List<BannerBean> bannerBeans, String msg) {
                view.banner_beans(bannerBeans);
            }
            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String message, int status) {
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });

    }



}
