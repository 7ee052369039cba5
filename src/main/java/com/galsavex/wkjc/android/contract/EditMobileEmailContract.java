/*
 * Extends the verification-code contract to change a bound email or mobile number. Each Model call
 * takes the code, the new email or mobile, and an Observer, while the Presenter calls take no
 * arguments. The View adds email(), the verify-text hooks and succeed().
 */
package com.galsavex.wkjc.android.contract;

import android.widget.TextView;

import com.galsavex.wkjc.android.net.Retrofit.Observer;

// 修改 邮箱 手机号
public interface EditMobileEmailContract {
    interface View extends VerifyContract.View {
        TextView getVerifyTv();

        void updateVerifyTv(String s);

        void setVerifyEnable(boolean b);

        void succeed();

        String email();
    }

    interface Model extends VerifyContract.Model {
        // 修改邮箱
        void modify_email(String code, String email, Observer observer);

        // 修改手机号
        void modify_mobile(String code, String mobile, Observer observer);
    }

    interface Presenter extends VerifyContract.Presenter {
        // 修改邮箱
        void modify_email();

        // 修改手机号
        void modify_mobile();

    }
}
