/*
 * Requests goods for category filters from HomeService, running the call on io and delivering the
 * goods list to the Observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.ClassifyGoodsContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ClassifyGoodsModel implements ClassifyGoodsContract.Model {

    @Override
    public void classify_goods(Map<String, String> params, Observer<List<GoodsListBean>> observer) {
        RetrofitManager.getSingleton().HomeService().classify_goods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
