/*
 * Wraps three LoginService requests: login with a token, fetching a qn token, and fetching basic
 * info. Each one subscribes on the io scheduler and delivers to its Observer on the Android main
 * thread. The Observer is the only place results or errors appear.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.contract.AutoLoginContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AutoLoginModel implements AutoLoginContract.Model {
    @Override
    public void auto_login(String token, Observer<UserBean> observer) {
        RetrofitManager.getSingleton().LoginService().auto_login(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void get_qn_token(Observer<String> observer) {
        RetrofitManager.getSingleton().LoginService().qn_token(SpHelper.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void basic_info(Observer<BasicInfoBean> observer) {
        RetrofitManager.getSingleton().LoginService().basic_info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
