/*
 * Searches goods using filters held by the view and returns one page of results. goods_list
 * collects the token, paging, stock and price ranges, keywords and sort options into a string map
 * and passes it to the model. Results go straight to view.goods_list without any page-state
 * change, and a blocking loading indicator covers the request when asked.
 */
package com.galsavex.wkjc.android.presenter;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.SearchContract;
import com.galsavex.wkjc.android.model.SearchModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private SearchContract.Model model = new SearchModel();

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    /**
     * Replaced with a new HashMap on each goods_list call rather than cleared, so a map already
     * handed to the model is not altered.
     */
    private Map<String, String> map;

    @Override
    public void goods_list(boolean isShowLoading) {
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        // "start" carries view.page() and "count" is fixed at 10. For example, page 2 is sent as
        // start "2" with count "10".
        map.put("start", String.valueOf(view.page()));
        map.put("count", String.valueOf(10));
        map.put("min_stock", view.min_stock());
        map.put("max_stock", view.max_stock());
        map.put("min_price", view.min_price());
        map.put("max_price", view.max_price());
        // These values go through String.valueOf, so whatever the view returns is sent in its
        // string form.
        map.put("keywords", String.valueOf(view.keyword()));
        map.put("sort", String.valueOf(view.sort()));
        map.put("sort_field", String.valueOf(view.sort_field()));
        model.goods_list(map, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> goodsListBeans, String msg) {
                view.goods_list(goodsListBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.onMsg(responseThrowable.message);
                view.hideLoading();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                if (isShowLoading) {
                    view.showLoading();
                }
            }
        });
    }
}
