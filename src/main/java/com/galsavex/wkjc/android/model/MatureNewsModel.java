/*
 * Pages through a news list, passing page and size straight to the home service, running the
 * request on the IO scheduler and delivering the list on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.MatureNewsBean;
import com.galsavex.wkjc.android.contract.MatureNewsContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatureNewsModel implements MatureNewsContract.Model
{

    @Override
    public void mature_news(int page, int size, Observer<List<MatureNewsBean>> observer)
    {
        // Unlike the list models that fix the size at 10, the caller chooses the page size here.
        RetrofitManager.getSingleton().HomeService()
                       .mature_news(page, size)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
