/*
 * Builds on the banner contract for the home goods recommendations. No call takes a page: the
 * Model's recommend_goods takes only an Observer of a single RecommendBean. isRefresh is the
 * Presenter's only input, and finishRefresh() is on the View.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.RecommendBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

// 首页商品推荐
public interface RecommendContract {
    interface View extends BannerContract.View {
        //       商品推荐
        void recommend_goods(RecommendBean mRecommendBean);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();
    }

    interface Model extends BannerContract.Model {
        //      商品推荐
        void recommend_goods(Observer<RecommendBean> mObserver);

    }

    interface Presenter extends BannerContract.Presenter {
        //      商品推荐
        void recommend_goods(boolean isRefresh);
    }
}
