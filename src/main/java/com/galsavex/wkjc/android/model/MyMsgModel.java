/*
 * Fetches the user's message summary for a given token, subscribing on the IO scheduler and
 * delivering the MyMsgBean on the main thread; HomePageModel extends this class to reuse the
 * request.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.contract.MyMsgContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMsgModel implements MyMsgContract.Model
{

    @Override
    public void my_news(String token, Observer<MyMsgBean> observer)
    {
        // The contract method is my_news but the service call is my_msg, and the token comes from
        // the caller, not from SpHelper.
        RetrofitManager.getSingleton().HomeService()
                       .my_msg(token)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
