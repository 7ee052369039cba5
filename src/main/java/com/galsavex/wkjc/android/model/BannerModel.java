package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.contract.BannerContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Banner list of a given count. It runs on io, and results arrive on the main thread.
 */
public class BannerModel implements BannerContract.Model {
    @Override
    public void banner_list(int count, Observer<List<BannerBean>> observer) {
        RetrofitManager.getSingleton().HomeService().banner_list(count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
