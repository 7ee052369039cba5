/*
 * Declares View, Model and Presenter for the guess-you-like goods list. No call takes any query
 * input: the Presenter's guess_you_like has no arguments, and the Model's takes only an Observer
 * of a goods list. The View accepts that list type or a LoadSir state callback class.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

// 猜你喜欢
public interface GuessYouLikeContract {

    interface View extends IBaseView {
        //      猜你喜欢
        void guess_you_like(List<GoodsListBean> goodsList);

        void showCallback(Class<? extends Callback> callback);

    }

    interface Model extends IBaseModel {
        //      猜你喜欢
        void guess_you_like(Observer<List<GoodsListBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      猜你喜欢
        void guess_you_like();
    }
}
