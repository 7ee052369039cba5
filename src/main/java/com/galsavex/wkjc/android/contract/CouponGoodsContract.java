/*
 * Declares the three roles for a paged list of goods tied to one coupon. The View supplies page()
 * and id(). The Model fetches with page, page_size and id and reports through an Observer. The
 * Presenter's coupon_goods takes only isRefresh.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

// 优惠券商品列表
public interface CouponGoodsContract {
    interface View extends IBaseView {
        int page();

        int id();

        //      优惠券可用品类列表
        void coupon_goods(List<GoodsListBean> goodsList);

        void showCallback(Class<? extends Callback> callback);

    }

    interface Model extends IBaseModel {
        //      优惠券可用品类列表
        void coupon_goods(int page, int page_size, int id, Observer<List<GoodsListBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //      优惠券可用品类列表
        void coupon_goods(boolean isRefresh);

    }
}
