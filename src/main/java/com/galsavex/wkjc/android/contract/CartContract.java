/*
 * Builds the cart contract on the address-list one, so a cart View also supplies page,
 * finishRefresh and showCallback, and a cart Model also has address_list. Items are edited by id
 * and amount, and deleted together through a JSON string of ids.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.adapter.CartAdapter;
import com.galsavex.wkjc.android.bean.CartBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import java.util.List;

public interface CartContract {
    interface View extends AddressListContract.View {
        void cart_list(List<CartBean> list);

        /**
         * page is redeclared from AddressListContract.View with the same signature, so it adds no
         * new requirement.
         */
        @Override
        int page();

        String id_json();

        int amount();

        int id();

        CartAdapter mAdapter();

        void edit_cart(int id, int amount);

        void cart_delete();

        void allCheck(boolean is_all);

        void total_price(String total_prices);
    }

    interface Model extends AddressListContract.Model {
        void cart_list(int page, int pageSize, Observer<List<CartBean>> observer);

        void edit_cart(int id, int amount, Observer observer);

        void delete_cart(String id_json, Observer observer);
    }

    interface Presenter extends AddressListContract.Presenter {
        void cart_list(boolean is_refresh);

        void edit_cart(int id);

        void delete_cart();
    }
}
