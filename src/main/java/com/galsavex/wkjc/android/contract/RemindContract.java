/*
 * Declares View, Model and Presenter for the paged list of arrival reminders. The Presenter's
 * remind_list takes only isRefresh, the View supplies page(), and the Model takes page and
 * page_size. The View accepts the RemindBean list, load-state callback classes and
 * finishRefresh().
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

// 提醒到货
public interface RemindContract {


    interface View extends IBaseView {
        int page();

        //      提醒到货列表
        void remind_list(List<RemindBean> mRemindBeans);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();


    }

    interface Model extends IBaseModel {
        //      提醒到货列表
        void remind_list(int page, int page_size, Observer<List<RemindBean>> mObserver);
    }

    interface Presenter extends IBasePresenter {

        //      提醒到货列表
        void remind_list(boolean isRefresh);

    }
}
