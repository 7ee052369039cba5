/*
 * Extends the verification-code contract for resetting a forgotten password. The Model's find_psd
 * takes mobile, code and new password, while the Presenter's find_psd takes nothing. The View adds
 * pwd(), the verify-text hooks and success().
 */
package com.galsavex.wkjc.android.contract;

import android.widget.TextView;

import com.galsavex.wkjc.android.net.Retrofit.Observer;

// 忘记密码界面逻辑
public interface ForgetPsdContract {
    interface View extends VerifyContract.View {
        TextView getVerifyTv();

        void updateVerifyTv(String s);

        void setVerifyEnable(boolean b);

        void success();

        String pwd();


    }

    interface Model extends VerifyContract.Model {
        // 找回密码
        void find_psd(String mobile, String code, String password, Observer mObserver);

    }

    interface Presenter extends VerifyContract.Presenter {
        //     找回密码
        void find_psd();
    }
}
