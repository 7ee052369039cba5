/*
 * Loads a filtered goods list through the home service, subscribing on the IO scheduler and
 * delivering the list to the observer on the main thread. Extending BannerModel lets one instance
 * also carry that class's requests.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GoodsListTagsContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GoodsListTagsModel extends BannerModel implements GoodsListTagsContract.Model
{

    @Override
    public void goods_list(Map<String, String> params, Observer<List<GoodsListBean>> observer)
    {
        // The params map is sent as given, so paging and filter keys must already be in it when
        // this is called.
        RetrofitManager.getSingleton().HomeService()
                       .goods_list(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
