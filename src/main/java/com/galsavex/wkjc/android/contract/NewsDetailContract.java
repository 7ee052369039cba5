/*
 * Declares View, Model and Presenter for one news article. The Presenter's news_detail takes no
 * arguments, and the View supplies id(), which matches the id the Model's news_detail takes. The
 * View accepts a NewsDetailBean or a LoadSir state callback class.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.NewsDetailBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

//新闻详情
public interface NewsDetailContract {

    interface View extends IBaseView {

        int id();

        void news_detail(NewsDetailBean mNewsDetailBean);

        void showCallback(Class<? extends Callback> callback);
    }

    interface Model extends IBaseModel {
        //      新闻详情
        void news_detail(int id, Observer<NewsDetailBean> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      新闻详情
        void news_detail();
    }
}
