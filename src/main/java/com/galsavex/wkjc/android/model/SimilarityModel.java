/*
 * Loads the category list and a list of related goods, each through the home service with the
 * request on the IO scheduler and the result on the main thread. The two calls share no state and
 * may run in any order.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.SimilarityContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SimilarityModel implements SimilarityContract.Model
{

    @Override
    public void classify_list(Observer<List<ClassifyBean>> observer)
    {
        // Takes no arguments, so every call asks for the same full category list.
        RetrofitManager.getSingleton().HomeService()
                       .classify_list()
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void like_goods(Map<String, String> params, Observer<List<GoodsListBean>> observer)
    {
        // Makes the same like_goods call as GoodsDetailModel, sending the params map unchanged.
        RetrofitManager.getSingleton().HomeService()
                       .like_goods(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
