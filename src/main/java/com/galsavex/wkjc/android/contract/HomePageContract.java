/*
 * Extends the my-info contract for the personal home page with three calls: load the page data,
 * save a scale value, and exit. The View's scale() matches the string the Model's edit_scale
 * takes, and exit_success() answers exit.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.HomePageBean;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

//我的首页
public interface HomePageContract {
    interface View extends MyMsgContract.View {

        void home_page(HomePageBean mHomePageBean);

        String scale();

        void exit_success();
    }

    interface Model extends MyMsgContract.Model {
        void home_page(Observer<HomePageBean> mObserver);

        void edit_scale(String scale, Observer mObserver);

        void exit(Observer observer);

    }

    interface Presenter extends MyMsgContract.Presenter {
        void home_page();

        void edit_scale();

        void exit();

    }
}
