package com.galsavex.wkjc.android.contract;

import android.widget.TextView;

import com.galsavex.wkjc.android.net.Retrofit.Observer;

// 修改密码逻辑
public interface EditPwdContract {
    /**
     * edit_pwd() takes no arguments, so both password entries are read from password() and
     * password_again().
     */
    interface View extends VerifyContract.View {
        TextView getVerifyTv();

        void updateVerifyTv(String s);

        void setVerifyEnable(boolean b);

        void succeed();

        String password();

        String password_again();

    }

    /**
     * The new password and the verification code are passed to the model.
     */
    interface Model extends VerifyContract.Model {
        //      修改密码
        void edit_pwd(String password, String verify, Observer mObserver);

    }

    interface Presenter extends VerifyContract.Presenter {
        //      修改密码
        void edit_pwd();

    }
}
