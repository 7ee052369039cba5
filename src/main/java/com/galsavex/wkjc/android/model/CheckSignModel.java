/*
 * Sends a check_sign request with the given token through HomeService, running on io and
 * delivering a CheckSignBean to the Observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.contract.CheckSignContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckSignModel implements CheckSignContract.Model {
    @Override
    public void check_sign(String token, Observer<CheckSignBean> observer) {
        RetrofitManager.getSingleton().HomeService().check_sign(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
