/*
 * MVP contract for checking sign-in state. The Model yields a CheckSignBean, and the View receives
 * its is_check_in flag through sign_type.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

/**
 * Model takes the token. Presenter.check_sign takes none, so the presenter supplies it.
 */
public interface CheckSignContract {
    interface View extends IBaseView {
        void sign_type(CheckSignBean bean);
    }

    interface Model extends IBaseModel {
        void check_sign(String token, Observer<CheckSignBean> observer);
    }

    interface Presenter extends IBasePresenter {
        void check_sign();
    }
}
