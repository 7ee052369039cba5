/*
 * MVP contract for loading basic information. Presenter.basic_info takes no arguments, the Model's
 * Observer yields a BasicInfoBean, and View.basic_info receives that bean.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

public interface BasicInfoContract {
    interface View extends IBaseView {
        void basic_info(BasicInfoBean bean);
    }

    interface Model extends IBaseModel {
        void basic_info(Observer<BasicInfoBean> observer);
    }

    interface Presenter extends IBasePresenter {
        void basic_info();
    }
}
