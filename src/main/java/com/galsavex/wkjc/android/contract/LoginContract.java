/*
 * Extends the verification-code contract for login and registration. The Model's login takes
 * mobile, login type, code and password and reports a UserBean. The Presenter's login takes
 * nothing, and the View adds login_type(), pwd(), the verify-text hooks and toMainActivity().
 */
package com.galsavex.wkjc.android.contract;

import android.widget.TextView;

import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

// 登录和注册界面逻辑
public interface LoginContract {
    interface View extends VerifyContract.View {

        TextView getVerifyTv();

        void updateVerifyTv(String s);

        void setVerifyEnable(boolean b);

        int login_type();

        String pwd();

        void toMainActivity();


    }

    interface Model extends VerifyContract.Model {
        //      登陆
        void login(String mobile, int login_type, String code, String password, Observer<UserBean> mObserver);


    }

    interface Presenter extends VerifyContract.Presenter {
        //      登陆
        void login();

    }
}
