/*
 * Builds on the sign-check contract for the check-in screen. The Presenter's sign_list and
 * check_in take no arguments, unlike the Model's sign_list. The View accepts the SignListBean list
 * through sign_list, has check_in_succeed() for check-in, and takes load states through
 * showCallback.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.SignListBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;

// 签到界面逻辑
public interface SignContract {
    interface View extends CheckSignContract.View{
        //      签到列表
        void sign_list(List<SignListBean> data);
//      签到成功

        void check_in_succeed();
        void showCallback(Class<? extends Callback> callback);
    }

    /**
     * sign_list takes the token, while check_in needs no arguments.
     */
    interface Model extends CheckSignContract.Model{
        //      签到列表
        void sign_list(String token, Observer<List<SignListBean>> mObserver);
//      签到

        void check_in(Observer mObserver);

    }

    interface Presenter extends CheckSignContract.Presenter{
        //      签到列表
        void sign_list();
//      签到

        void check_in();
    }
}
