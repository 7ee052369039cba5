/*
 * Fetches the category list from HomeService. Because it extends ClassifyGoodsModel,
 * classify_goods is also available from the same object.
 */
package com.galsavex.wkjc.android.model;

import com.galsavex.wkjc.android.bean.ClassifyBean;
import com.galsavex.wkjc.android.contract.ClassifyContract;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.net.Retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassifyModel extends ClassifyGoodsModel implements ClassifyContract.Model {
    @Override
    public void classify_list(Observer<List<ClassifyBean>> observer) {
        RetrofitManager.getSingleton().HomeService().classify_list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
