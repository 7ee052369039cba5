/*
 * Loads one news item by id through the home service, running the request on the IO scheduler and
 * delivering the NewsDetailBean on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.NewsDetailBean;
import com.galsavex.wkjc.android.contract.NewsDetailContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailModel implements NewsDetailContract.Model
{
    @Override
    public void news_detail(int id, Observer<NewsDetailBean> observer)
    {
        // The id is forwarded without validation, so an unknown id shows up only through what the
        // observer receives.
        RetrofitManager.getSingleton().HomeService()
                       .news_detail(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
