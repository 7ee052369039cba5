package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.bean.BannerBean;
import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

/**
 * The Model needs a count, but Presenter.banner_list takes none. The implementation chooses
 * how many banners to request.
 */
public interface BannerContract {
    interface View extends IBaseView {
        void banner_beans(List<BannerBean> beans);
    }

    interface Model extends IBaseModel {
        void banner_list(int count, Observer<List<BannerBean>> observer);
    }

    interface Presenter extends IBasePresenter {
        void banner_list();
    }
}
