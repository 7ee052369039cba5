/*
 * Sends a password change with a verification code through LoginService, on io, reporting on the
 * main thread; it extends VerifyModel.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.contract.EditPwdContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditPwdModel extends VerifyModel implements EditPwdContract.Model {
    @Override
    public void edit_pwd(String password, String verify, Observer observer) {
        RetrofitManager.getSingleton().LoginService().edit_pwd(password, verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
