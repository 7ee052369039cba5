/*
 * Declares the contract for sending a verification code. The Presenter reads the mobile number and
 * code type from the View and hands them to the Model.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

public interface VerifyContract {
    interface View extends IBaseView {
        int verify_type();
        String mobile();
        String verify();
    }

    interface Presenter extends IBasePresenter {
        void send_verify();

    }

    interface Model extends IBaseModel {
        /**
         * The Observer is raw, so the response type is not checked at compile time.
         */
        void send_verify(String mobile, int type, Observer observer);
    }
}
