/*
 * MVP contract for a paged address list. The View supplies the page number, the Model fetches that
 * page with a page size, and the View gets the list back and ends its refresh.
 */
package com.galsavex.wkjc.android.contract;

import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface AddressListContract {
    interface View extends IBaseView {
        int page();

        void finishRefresh();

        void address_list(List<AddressBean> list);

        /**
         * Switches the screen to a LoadSir state, such as EmptyCallback.
         */
        void showCallback(Class<? extends Callback> clazz);
    }

    interface Model extends IBaseModel {
        void address_list(int page, int pageSize, Observer<List<AddressBean>> observer);
    }

    interface Presenter extends IBasePresenter {
        void address_list(boolean is_refresh);
    }
}
