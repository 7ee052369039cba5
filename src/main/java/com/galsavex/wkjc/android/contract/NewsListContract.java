/*
 * Declares View, Model and Presenter for a paged news list. The Model's news_list takes only page,
 * with no page size, the View supplies page(), and the Presenter's news_list takes isRefresh. The
 * View gets the list, load-state callback classes and finishRefresh().
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.NewsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface NewsListContract {

    interface View extends IBaseView {
        int page();

        void news_list(List<NewsListBean> mNewslist);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();


    }

    interface Model extends IBaseModel {
        //      新闻列表
        void news_list(int page, Observer<List<NewsListBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      新闻列表
        void news_list(boolean isRefresh);
    }
}
