/*
 * Loads the sign-in list for a token and performs a check-in, both through the home service on the
 * IO scheduler with results on the main thread. It extends CheckSignModel, as HomeModel does, so
 * that class's requests come along too.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.SignListBean;
import com.galsavex.wkjc.android.contract.SignContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignModel extends CheckSignModel implements SignContract.Model
{
    @Override
    public void sign_list(String token, Observer<List<SignListBean>> observer)
    {
        // Takes the token as a parameter, while check_in reads it from SpHelper, so the two calls
        // send different tokens if the caller passes another one.
        RetrofitManager.getSingleton().HomeService()
                       .sign_list(token)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void check_in(Observer observer)
    {
        // The raw observer receives whatever the check-in call emits, with no type check.
        RetrofitManager.getSingleton().HomeService()
                       .check_in(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
