/*
 * Resets a forgotten password through LoginService with mobile, code and new password; it extends
 * VerifyModel and reports on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.contract.ForgetPsdContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPsdModel extends VerifyModel implements ForgetPsdContract.Model {
    @Override
    public void find_psd(String mobile, String verify, String password, Observer observer) {
        RetrofitManager.getSingleton().LoginService().find_pwd(mobile,verify,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
