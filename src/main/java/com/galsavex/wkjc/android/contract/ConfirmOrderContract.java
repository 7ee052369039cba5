/*
 * MVP contract for order confirmation with three calls: confirm_order yields a ConfirmOrderBean,
 * freight a FreightBean, and refer_order a ReferOrderBean. None of the Presenter methods take
 * arguments, so the maps sent to the Model have to come from the View's getters. Those getters
 * cover goods, stock, amount, type, cart ids, address, delivery, coupon and remark.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.bean.FreightBean;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.Map;

public interface ConfirmOrderContract {
    interface View extends IBaseView {
        /**
         * The numeric getters return ints, which must become Strings before they go into the
         * Model's Map<String, String>.
         */
        int gid();

        String stock_id();

        int amount();

        int type();

        String cid_json();

        int aid();

        int delivery();

        int coupon_id();

        String remark();

        void confirm_order_bean(ConfirmOrderBean bean);

        void refer_order(ReferOrderBean bean);

        void freight_bean(FreightBean bean);

        void showCallback(Class<? extends Callback> callbackClass);
    }

    interface Model extends IBaseModel {
        void confirm_order(Map<String, String> map, Observer<ConfirmOrderBean> observer);

        void refer_order(Map<String, String> map, Observer<ReferOrderBean> observer);

        void freight(Map<String, String> map, Observer<FreightBean> observer);
    }

    interface Presenter extends IBasePresenter {
        void confirm_order();

        void refer_order();

        void freight();
    }
}
