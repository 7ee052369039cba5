/*
 * Declares View, Model and Presenter for keyword goods search with sorting and filters. The View
 * exposes keyword, sort field, sort order, page, and price and stock bounds, the bounds as
 * strings. The Model takes one string map and the Presenter only isRefresh. Unlike the tag list,
 * this View has no showCallback or finishRefresh.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;
import java.util.Map;

// 商品搜索
public interface SearchContract {

    interface View extends IBaseView {

        //     商品列表
        void goods_list(List<GoodsListBean> goodsList);

        int sort_field();

        int sort();

        String min_price();

        String max_price();

        String min_stock();

        String max_stock();

        String keyword();

        int page();

    }

    interface Model extends IBaseModel {
        //     商品列表
        void goods_list(Map<String, String> map, Observer<List<GoodsListBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //     商品列表
        void goods_list(boolean isRefresh);


    }
}
