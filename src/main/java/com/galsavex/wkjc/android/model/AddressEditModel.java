/*
 * Sends address edit, delete and detail requests through the shared Retrofit HomeService. Each
 * call subscribes on the RxJava io scheduler so the network work runs off the UI thread. It
 * observes on the Android main thread so the Observer can touch views directly. Results and errors
 * go only to the Observer passed in.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.AddressDetailBean;
import com.galsavex.wkjc.android.contract.AddressEditContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddressEditModel implements AddressEditContract.Model {
    @Override
    public void edit_address(Map<String, String> params, Observer observer) {
        RetrofitManager.getSingleton().HomeService().address_edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delete_address(int id, Observer observer) {
        RetrofitManager.getSingleton().HomeService().address_delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void address_detail(int id, Observer<AddressDetailBean> observer) {
        RetrofitManager.getSingleton().HomeService().address_detail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
