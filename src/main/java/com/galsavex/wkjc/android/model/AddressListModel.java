/*
 * Fetches one page of addresses from HomeService, with the request on the io scheduler and the
 * list delivered to the Observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.contract.AddressListContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressListModel implements AddressListContract.Model {
    @Override
    public void address_list(int page, int limit, Observer<List<AddressBean>> observer) {
        RetrofitManager.getSingleton().HomeService().address_list(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
