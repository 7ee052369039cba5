/*
 * Builds on the banner contract for a filtered, sorted, paged goods list under one tag. The View
 * exposes tid(), page(), the sort settings, and price and stock bounds as strings. The Model takes
 * a single Map<String, String> of query values, and the Presenter's goods_list takes only
 * isRefresh.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;
import java.util.Map;

// 按照 标签寻找商品
public interface GoodsListTagsContract {

    interface View extends BannerContract.View {

        int sort_field();

        int sort();

        int page();

        int tid();

        String min_price();

        String max_price();

        String min_stock();

        String max_stock();

        void goods_list(List<GoodsListBean> goodsList);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();
    }

    interface Model extends BannerContract.Model {
        //      商品列表
        void goods_list(Map<String, String> map, Observer<List<GoodsListBean>> mObserver);

    }


    interface Presenter extends BannerContract.Presenter {
        //      商品列表
        void goods_list(boolean isRefresh);
    }
}
