/*
 * Fetches a goods list for the current user through the home service, running the request on the
 * IO scheduler and delivering the list on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.GuessYouLikeContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GuessYouLikeModel implements GuessYouLikeContract.Model
{
    @Override
    public void guess_you_like(Observer<List<GoodsListBean>> observer)
    {
        // The token is read from SpHelper each time this runs, so the request carries whatever
        // token is stored at that moment.
        RetrofitManager.getSingleton().HomeService()
                       .guess_you_like(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
