/*
 * Sends cart requests through OrderService: change an item's count, fetch a page of the cart, and
 * delete items. It extends AddressListModel, so address_list is available on the same object.
 * Every request runs on the io scheduler and reports to its Observer on the main thread.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.CartBean;
import com.galsavex.wkjc.android.contract.CartContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CartModel extends AddressListModel implements CartContract.Model {


    @Override
    public void edit_cart(int id, int num, Observer observer) {
        RetrofitManager.getSingleton().OrderService().edit_cart(id,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    public void cart_list(int page, int limit, Observer<List<CartBean>> observer) {
        RetrofitManager.getSingleton().OrderService().cart_list(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delete_cart(String ids, Observer observer) {
        RetrofitManager.getSingleton().OrderService().cart_delete(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
