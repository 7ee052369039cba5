/*
 * Extends the edit-collect contract with a paged list of collected goods, so the same View and
 * Presenter also carry gid() and edit_collect(). The Model's collect_list takes only page and an
 * Observer, with no page size. The Presenter's collect_list takes isRefresh.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;

// 我的收藏 相关
public interface MyCollectContract {

    interface View extends EditCollectContract.View {

        //     商品收藏列表
        void collect_list(List<GoodsListBean> goodsList);

        int page();

        void finishRefresh();

        void showCallback(Class<? extends Callback> callback);

    }

    interface Model extends EditCollectContract.Model {
        //     商品收藏列表
        void collect_list(int page, Observer<List<GoodsListBean>> mObserver);

    }

    interface Presenter extends EditCollectContract.Presenter {
        //     商品收藏列表
        void collect_list(boolean isRefresh);

    }
}
