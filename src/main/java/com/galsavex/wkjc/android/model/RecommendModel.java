/*
 * Fetches recommended goods for the current user through the home service, and extends BannerModel
 * so one instance also carries that class's requests.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.RecommendBean;
import com.galsavex.wkjc.android.contract.RecommendContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecommendModel extends BannerModel implements RecommendContract.Model
{

    @Override
    public void recommend_goods(Observer<RecommendBean> observer)
    {
        // The token is read from SpHelper at call time, and the RecommendBean is delivered on the
        // main thread.
        RetrofitManager.getSingleton().HomeService()
                       .recommend_goods(SpHelper.getToken())
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
