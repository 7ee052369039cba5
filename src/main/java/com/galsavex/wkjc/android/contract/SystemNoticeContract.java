/*
 * Declares the contract for a paged list of system notices. The Presenter reads the page number
 * from the View and passes it to the Model, then hands the returned list back through notice_list.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface SystemNoticeContract {

    interface View extends IBaseView {
        void showCallback(Class<? extends Callback> status);
        void finishRefresh();

        int page();
        void notice_list(List<NoticeBean> dataList);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The flag separates a first load from a later one; the View also has showCallback for a
         * status page and finishRefresh.
         */
        void notice_list(boolean first);

    }

    interface Model extends IBaseModel {
        void notice_list(int page, Observer<List<NoticeBean>> observer);
    }

}
