/*
 * Pages through system notices via the home service, subscribing on the IO scheduler and
 * delivering each page to the observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.contract.SystemNoticeContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SystemNoticeModel implements SystemNoticeContract.Model
{
    @Override
    public void notice_list(int page, Observer<List<NoticeBean>> observer)
    {
        // The size is fixed at 10, so page 2 sends system_notice(2, 10).
        RetrofitManager.getSingleton().HomeService()
                       .system_notice(page, 10)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
