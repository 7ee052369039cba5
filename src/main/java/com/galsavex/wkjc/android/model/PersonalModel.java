/*
 * Updates the user's profile from a map of fields and fetches a token string through the login
 * service's qn_token call, each subscribed on the IO scheduler with the result delivered on the
 * main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.contract.PersonalContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonalModel implements PersonalContract.Model
{
    @Override
    public void edit_user_info(Map<String, String> params, Observer observer)
    {
        // The params map is sent as is, so which profile fields change is decided entirely by its
        // keys.
        RetrofitManager.getSingleton().HomeService()
                       .edit_user_info(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void get_qn_token(Observer<String> observer)
    {
        // Sends the stored session token and gets a String back; a caller that needs that string
        // must wait until it reaches the observer.
        RetrofitManager.getSingleton().LoginService()
                       .qn_token(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
