/*
 * Declares View, Model and Presenter for a paged list of MatureNewsBean items. The Presenter takes
 * only isRefresh, the View supplies page(), and the Model takes page and pageSize. The View also
 * has mature_news, showCallback and finishRefresh.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.MatureNewsBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface MatureNewsContract {
    interface View extends IBaseView{
        int page();

        void mature_news(List<MatureNewsBean> matureNewsBeans);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();


    }

    interface Model extends IBaseModel{
        void mature_news(int page,int pageSize, Observer<List<MatureNewsBean>> observer);
    }

    interface  Presenter extends IBasePresenter{
        void mature_news(boolean isRefresh);
    }


}
