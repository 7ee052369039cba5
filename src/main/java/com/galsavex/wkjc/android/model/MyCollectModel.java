/*
 * Loads the user's favorites page by page and changes a favorite by goods id, both through the
 * home service on the IO scheduler with results on the main thread. edit_collect here makes the
 * same service call as the one in GoodsDetailModel.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.MyCollectContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCollectModel implements MyCollectContract.Model
{
    @Override
    public void collect_list(int page, Observer<List<GoodsListBean>> observer)
    {
        // The page size is fixed at 10, so callers choose only the page: page 2 sends
        // my_collect(2, 10).
        RetrofitManager.getSingleton().HomeService()
                       .my_collect(page, 10)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }

    @Override
    public void edit_collect(int id, Observer observer)
    {
        RetrofitManager.getSingleton().HomeService()
                       .edit_collect(id)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
