/*
 * Declares View, Model and Presenter for toggling a goods item's collected state. The Presenter's
 * edit_collect takes no arguments, the View supplies gid(), and edit_succeed() is the View's one
 * callback.
 */
package com.galsavex.wkjc.android.contract;

import com.galsavex.wkjc.android.interfaces.IBaseModel;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

// 收藏逻辑
public interface EditCollectContract {

    interface View extends IBaseView {
        int gid();

        void edit_succeed();
    }

    interface Model extends IBaseModel {
        // 修改收藏状态
        void edit_collect(int gid,Observer mObserver);

    }

    interface Presenter extends IBasePresenter {
        //     修改收藏状态
        void edit_collect();

    }
}
