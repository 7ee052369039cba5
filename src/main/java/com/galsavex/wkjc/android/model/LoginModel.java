/*
 * Logs a user in through the login service and, by extending VerifyModel, also sends verification
 * codes, so one model covers both steps of the login screen.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.contract.LoginContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends VerifyModel implements LoginContract.Model
{
    @Override
    public void login(
            String phone, int type, String code, String password, Observer<UserBean> observer)
    {
        // Sends all four values together without checking any of them, and the typed observer
        // receives the UserBean on the main thread.
        RetrofitManager.getSingleton().LoginService()
                       .login(phone, type, code, password)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

}
