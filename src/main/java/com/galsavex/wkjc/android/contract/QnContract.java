/*
 * Declares the token fetch that PersonalContract extends. The Model's get_qn_token reports a
 * String through its Observer, the Presenter's takes nothing, and the View adds no methods of its
 * own.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

// 七牛云相关
public interface QnContract {
    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {
        //      七牛云token
        void get_qn_token(Observer<String> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      七牛云token
        void get_qn_token();

    }
}
