/*
 * Loads system notices one page at a time and passes each page to the view. The page number comes
 * from view.page(), and isRefresh decides whether the full loading page covers the screen. The
 * refresh indicator is stopped in OnFail and OnCompleted, and each Disposable is given to the base
 * presenter's register.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.SystemNoticeContract;
import com.galsavex.wkjc.android.model.SystemNoticeModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SystemNoticePresenter extends BasePresenter<SystemNoticeContract.View>
        implements SystemNoticeContract.Presenter {

    private SystemNoticeContract.Model model = new SystemNoticeModel();

    public SystemNoticePresenter(SystemNoticeContract.View view) {
        super(view);
    }

    @Override
    public void notice_list(boolean isRefresh) {
        // Only the page number is sent; no token is passed with this request.
        model.notice_list(view.page(), new Observer<List<NoticeBean>>() {
            @Override
            public void OnSuccess(List<NoticeBean> data, String message) {
                view.showCallback(SuccessCallback.class);
                view.notice_list(data);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // Only a refresh shows the loading page, so loading a later page keeps the current
                // list visible.
                if (isRefresh) {
                    view.showCallback(LoadingCallback.class);
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {
                view.finishRefresh();
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                // A failure reported by the server only swaps to the error page; this callback
                // does not stop the refresh indicator.
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }
        });
    }

}
