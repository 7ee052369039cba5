/*
 * Asks the login service to send a verification code for a phone number, subscribing on the IO
 * scheduler and reporting back on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.contract.VerifyContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyModel implements VerifyContract.Model
{
    @Override
    public void send_verify(String phone, int type, Observer observer)
    {
        // Phone and type are forwarded unchecked, and LoginModel inherits this method, so login
        // screens send codes through here as well.
        RetrofitManager.getSingleton().LoginService()
                       .send_verify(phone, type)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
