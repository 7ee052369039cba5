/*
 * Declares View, Model and Presenter for paying one order by id through three calls. affirm_pay
 * reports a ReferOrderBean, wechat_pay reports a WxBean, and ali_pay reports a plain String. Every
 * Presenter call takes no arguments, and the View's id() matches the id each Model call takes.
 * Each result type has its own View method.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.ReferOrderBean;
import com.galsavex.wkjc.android.bean.WxBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

// 支付相关
public interface PayContract {

    interface View extends IBaseView {

        int id();

        //        大额抵用相关
        void affirm_pay_bean(ReferOrderBean mReferOrderBean);

        // 微信
        void wxBean(WxBean wxBean);

        // 阿里
        void ali_data(String ali_data);

        void showCallback(Class<? extends Callback> callback);

    }

    interface Model extends IBaseModel {
        //        大额抵用相关
        void affirm_pay(int id, Observer<ReferOrderBean> mObserver);

        // 微信
        void wechat_pay(int id, Observer<WxBean> mObserver);

        // 阿里
        void ali_pay(int id, Observer<String> mObserver);

    }

    interface Presenter extends IBasePresenter {
        //        大额抵用相关
        void affirm_pay();

        // 微信
        void wechat_pay();

        void ali_pay();

    }
}
