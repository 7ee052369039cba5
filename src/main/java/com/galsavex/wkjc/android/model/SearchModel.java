/*
 * Searches goods with a map of query parameters, running the request on the IO scheduler and
 * delivering matching goods on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.SearchContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SearchModel implements SearchContract.Model
{
    @Override
    public void goods_list(Map<String, String> params,
            Observer<List<GoodsListBean>> observer)
    {
        // Although the method is named goods_list like the one in GoodsListTagsModel, it calls
        // search_goods_list, a separate service call.
        RetrofitManager.getSingleton().HomeService()
                       .search_goods_list(params)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
