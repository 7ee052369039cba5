/*
 * MVP contract for editing one address. The View exposes each form field through a getter, and the
 * Model takes the values as a string map or an address id. Results come back to the View through
 * success or address_detail.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.AddressDetailBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.Map;

public interface AddressEditContract {
    interface View extends IBaseView {
        String receiver();

        String mobile();

        int sex();

        String province();

        String city();

        String district();

        String address();

        String house_number(); //门牌号

        String tags();

        String longitude();

        String latitude();

        /**
         * The Presenter's address_detail and delete_address take no id, while the Model's versions
         * need one, so the id has to come from here.
         */
        int id();

        int default_state();

        void success();

        void address_detail(AddressDetailBean bean);
    }

    interface Model extends IBaseModel {
        /**
         * The map is Map<String, String>, so int fields such as sex, id and default_state must be
         * turned into strings before they go in.
         */
        void edit_address(Map<String, String> map, Observer observer);

        void address_detail(int id, Observer<AddressDetailBean> observer);

        void delete_address(int id, Observer observer); //地址删除
    }

    interface Presenter extends IBasePresenter {
        void edit_address(boolean is_edit);

        void address_detail();

        void delete_address();
    }
}
