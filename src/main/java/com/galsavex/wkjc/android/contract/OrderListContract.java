/*
 * Declares View, Model and Presenter for an order list filtered by state, plus cancelling an
 * order. The Model's order_list takes state, page and page_size, matching the View's state() and
 * page(). The Model's cancel_order takes an order_id while the Presenter's takes none, and the
 * View has cancel_succeed().
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.OrderListBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

// 订单模块
public interface OrderListContract {
    interface View extends IBaseView {

        int page();

        int state();

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();

//      取消订单

        void cancel_succeed();


    }

    interface Model extends IBaseModel {
        // 订单列表
        void order_list(int state, int page, int page_size, Observer<List<OrderListBean>> mObserver);

//      取消订单

        void cancel_order(int order_id, Observer mObserver);

    }

    interface Presenter extends IBasePresenter {

        void order_list(boolean isRefresh);

        //      取消订单
        void cancel_order();

    }
}
