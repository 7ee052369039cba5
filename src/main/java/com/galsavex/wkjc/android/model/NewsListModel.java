/*
 * Pages through the news list via the home service, subscribing on the IO scheduler and delivering
 * each page to the observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.NewsListBean;
import com.galsavex.wkjc.android.contract.NewsListContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsListModel implements NewsListContract.Model
{

    @Override
    public void news_list(int page, Observer<List<NewsListBean>> observer)
    {
        // The size is fixed at 10, so page 1 sends news_list(1, 10) and callers can only pick the
        // page.
        RetrofitManager.getSingleton().HomeService()
                       .news_list(page,10)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
