/*
 * Narrower form of the category contract that keeps only the goods query. The View supplies page,
 * sort, sort field, price and stock bounds and a classify id JSON, and it receives the goods list,
 * finishRefresh and a LoadSir state.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;
import java.util.Map;

public interface ClassifyGoodsContract {
    interface View extends IBaseView {
        void classify_goods(List<GoodsListBean> list);

        int page();

        int sort();

        int sort_field();

        String min_price();

        String max_price();

        String min_stock();

        String max_stock();

        String classify_id_json();

        void finishRefresh();

        /**
         * Unlike ClassifyContract.View, this View has no finishLoadMore or getAdapter, so it can
         * only end a refresh.
         */
        void showCallback(Class<? extends Callback> callback);
    }

    interface Model extends IBaseModel {
        void classify_goods(Map<String, String> map, Observer<List<GoodsListBean>> observer);
    }

    interface Presenter extends IBasePresenter {
        void classify_goods(boolean is_refresh);

        /**
         * Has the same signature as ClassifyContract.Presenter.getClassifyIdJson and builds the id
         * string from ClassifyTopBean items.
         */
        String getClassifyIdJson(List<ClassifyTopBean> topBeans);

    }
}
