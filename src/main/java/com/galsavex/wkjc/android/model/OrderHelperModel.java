/*
 * Pages through order messages, subscribing on the IO scheduler and handing each page to the
 * observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.contract.OrderHelperContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderHelperModel implements OrderHelperContract.Model
{
    @Override
    public void order_msg_list(int page,Observer<List<OrderMsgBean>> observer)
    {
        // Goes through the home service rather than the order service, with the size fixed at 10;
        // page 4 sends order_msg_list(4, 10).
        RetrofitManager.getSingleton().HomeService()
                       .order_msg_list(page,10)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(observer);
    }
}
