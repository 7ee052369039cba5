/*
 * Pages through reminder entries via the order service, subscribing on the IO scheduler and
 * delivering each page to the observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.contract.RemindContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemindModel implements RemindContract.Model
{
    @Override
    public void remind_list(int page, int page_size, Observer<List<RemindBean>> observer)
    {
        // Both page and page size come from the caller, unlike the home-service lists that fix the
        // size at 10.
        RetrofitManager.getSingleton().OrderService()
                       .remind_list(page, page_size)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
