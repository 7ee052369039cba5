/*
 * Extends QnContract for editing profile fields. The View exposes sex, company, company address,
 * avatar and name, and the Model takes the edits as one string map. The Presenter's edit_user_info
 * takes an isSave flag, and the View also has upImgSucceed and succeed.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.Map;

// 个人信息逻辑
public interface PersonalContract {
    interface View extends QnContract.View {

        int sex();

        String company_address();

        String company();

        String avatar();

        String name();

        // 头像上传成功
        void upImgSucceed(String url);

        void succeed();
    }

    interface Model extends QnContract.Model {
        //      修改用户信息
        void edit_user_info(Map<String, String> map, Observer mObserver);

    }

    interface Presenter extends QnContract.Presenter {
        //      修改用户信息
        void edit_user_info(boolean isSave);

    }
}
