/*
 * Declares View, Model and Presenter for the paged list of order helper messages. The Model call
 * takes page and no page size, and the Presenter's takes isRefresh. The View supplies page() and
 * accepts the OrderMsgBean list, load-state callback classes and finishRefresh().
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface OrderHelperContract {
    interface View extends IBaseView {
        int page();

        void order_msg_list(List<OrderMsgBean> mOrderMsgBeans);

        void showCallback(Class<? extends Callback> callback);

        void finishRefresh();


    }

    interface Model extends IBaseModel {
        // 订单小助手列表
        void order_msg_list(int page, Observer<List<OrderMsgBean>> mObserver);

    }

    interface Presenter extends IBasePresenter {
        void order_msg_list(boolean isRefresh);

    }
}
