/*
 * Fetches a paged list of goods through the home service, with the request subscribed on the IO
 * scheduler and the list delivered to the observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.MoreSpecialGoodsContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoreSpecialGoodsModel implements MoreSpecialGoodsContract.Model
{
    @Override
    public void more_special_goods(int page, int size,
            Observer<List<GoodsListBean>> observer)
    {
        // Page and size are forwarded unchanged; page 3 with size 20 is sent as exactly those two
        // numbers.
        RetrofitManager.getSingleton().HomeService()
                       .more_special_goods(page, size)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
