/*
 * Serves the home page: it loads the page data and message summary, saves a new scale setting and
 * logs out. Each method makes one model call with an Observer that reports back to the view and
 * registers its Disposable. edit_scale and exit show the loading dialog while they run. The other
 * two update the view only on success and otherwise show a message. Saved state in SpHelper
 * changes only on success: the scale in edit_scale and the token in exit.
 */
package com.galsavex.wkjc.android.presenter;

import com.galsavex.wkjc.android.bean.HomePageBean;
import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.contract.HomePageContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.model.HomePageModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class HomePagePresenter extends BasePresenter<HomePageContract.View> implements HomePageContract.Presenter {
    private HomePageContract.Model model;

    public HomePagePresenter(HomePageContract.View view) {
        super(view);
        this.model = new HomePageModel();
    }

    @Override
    public void home_page() {
        // No loading UI is shown. Both failure kinds only show a message, and the view keeps its
        // previous data.
        model.home_page(new Observer<HomePageBean>() {
            @Override
            public void OnSuccess(HomePageBean homePageBean, String msg) {
                view.home_page(homePageBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);

            }

            @Override
            public void OnCompleted() {
            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });

    }

    @Override
    public void edit_scale() {
        // The scale string from the view is sent as given. It is read again and parsed as a float
        // only after the server accepts it, so a rejected change leaves the stored scale
        // untouched. On success the server message is shown and a RefreshEvent(1) is posted on the
        // default EventBus for other subscribers.
        model.edit_scale(view.scale(), new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                SpHelper.saveScale(Float.parseFloat(view.scale()));
                view.onMsg(msg);
                EventBus.getDefault().post(new EventClass.RefreshEvent(1));
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.hideLoading();

            }

            @Override
            public void OnCompleted() {
                view.hideLoading();

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();

            }
        });

    }

    @Override
    public void exit() {
        // The token is cleared only after the server confirms, so a failed logout keeps the user
        // signed in locally before exit_success runs.
        model.exit(new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                SpHelper.cleanToken();
                view.exit_success();

            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.hideLoading();

            }

            @Override
            public void OnCompleted() {
                view.hideLoading();

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();

            }
        });

    }

    @Override
    public void my_msg_bean() {
        // Sends whatever token is saved, with no empty check like the one in pop_coupon. Failures
        // only show a message.
        model.my_news(SpHelper.getToken(),new Observer<MyMsgBean>() {
            @Override
            public void OnSuccess(MyMsgBean myMsgBean, String msg) {
                    view.my_msg_bean(myMsgBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);

            }
        });
    }
}
