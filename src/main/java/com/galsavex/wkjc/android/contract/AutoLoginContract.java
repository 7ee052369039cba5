/*
 * Extends the basic-info contract with automatic login by mobile number and fetching a qn token.
 * Results return to the View through success and qn_token.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

public interface AutoLoginContract {
    interface View extends BasicInfoContract.View {
        void success();

        void qn_token(String token);
    }

    interface Model extends BasicInfoContract.Model {
        void auto_login(String mobile, Observer<UserBean> observer);

        void get_qn_token(Observer<String> observer);
    }

    interface Presenter extends BasicInfoContract.Presenter {
        void auto_login();

        void get_qn_token();
    }
}
