/*
 * Declares View, Model and Presenter for the paged list of more special goods. The names differ by
 * role: the Presenter and View use special_goods, while the Model uses more_special_goods with
 * page and pageSize. The View supplies page() and has finishRefresh().
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface MoreSpecialGoodsContract {
    interface View extends IBaseView {


        int page();

        void special_goods(List<GoodsListBean> mGoodsListBeans);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();


    }

    interface Model extends IBaseModel {
        // 更多特色商品
        void more_special_goods(int page,int pageSize, Observer<List<GoodsListBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      更多特色商品
        void special_goods(boolean isRefresh);
    }
}
