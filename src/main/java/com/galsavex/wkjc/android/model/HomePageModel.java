/*
 * Loads the home page data, logs out and changes a scale setting, each as a request subscribed on
 * the IO scheduler with the result delivered on the main thread. Extending MyMsgModel gives it
 * my_news as well, so one model serves the message request too.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.HomePageBean;
import com.galsavex.wkjc.android.contract.HomePageContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePageModel extends MyMsgModel implements HomePageContract.Model
{
    @Override
    public void home_page(Observer<HomePageBean> observer)
    {
        // Reads the stored token at call time instead of taking it as a parameter.
        RetrofitManager.getSingleton().HomeService()
                       .home_page(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void exit(Observer observer)
    {
        // Logout goes through the login service, not the home service, and sends the stored token;
        // nothing in this method clears that token.
        RetrofitManager.getSingleton().LoginService()
                       .logout(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void edit_scale(String scale, Observer observer)
    {
        // The scale string is forwarded unchanged, with no format check here.
        RetrofitManager.getSingleton().HomeService()
                       .edit_scale(scale)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
