/*
 * Changes the account mobile number or email through LoginService, each request carrying a
 * verification code. It extends VerifyModel, so VerifyModel's requests come with it. Each request
 * runs on io and reports on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.contract.EditMobileEmailContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditMobileEmailModel extends VerifyModel implements EditMobileEmailContract.Model {
    @Override
    public void modify_mobile(String verify, String mobile, Observer observer) {
        RetrofitManager.getSingleton().LoginService().edit_mobile(verify,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void modify_email(String verify, String email, Observer observer) {
        RetrofitManager.getSingleton().LoginService().edit_email(verify,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
