/*
 * Declares View, Model and Presenter for the user's own info. The Presenter's my_msg_bean takes
 * nothing, while the Model's my_news needs a child_open string. The View's my_msg_bean accepts a
 * MyMsgBean, the type the Model's Observer carries.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

// 我的页面信息
public interface MyMsgContract {
    interface View extends IBaseView {
        //获取我的信息
        void my_msg_bean(MyMsgBean mMyMsgBean);
    }

    interface Model extends IBaseModel {

        //获取我的信息
        void my_news(String child_open, Observer<MyMsgBean> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //获取我的信息
        void my_msg_bean();

    }
}
