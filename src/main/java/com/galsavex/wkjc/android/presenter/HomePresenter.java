/*
 * Backs the home screen: it loads the tag list that sets the page's LoadSir state, claims a
 * coupon, fetches a popup coupon and checks sign-in status. Each method makes one model call and
 * registers its Disposable. Only draw_coupon shows the loading dialog. pop_coupon and check_sign
 * ignore every failure, and pop_coupon skips the request entirely when no token is saved. Tokens
 * come from SpHelper at call time.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.bean.HomeTagListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.HomeContract;
import com.galsavex.wkjc.android.model.HomeModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private HomeContract.Model model;

    public HomePresenter(HomeContract.View view) {
        super(view);
        this.model = new HomeModel();
    }

    @Override
    public void get_tag_list() {
        // Tags reach the view before the Success page is shown. Server failures show the Error
        // page, exceptions show the Timeout page, and both show their message.
        model.tags_list(new Observer<List<HomeTagListBean>>() {
            @Override
            public void OnSuccess(List<HomeTagListBean> tagsBeans, String msg) {
                view.get_tag_list(tagsBeans);
                view.showCallback(SuccessCallback.class);

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
                view.showCallback(ErrorCallback.class);

            }

            // No Loading page is set here, so the screen keeps its current state until one of the
            // outcome callbacks switches it.
            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }

            @Override
            public void OnCompleted() {
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);

            }
        });

    }

    @Override
    public void draw_coupon(int id) {
        // id is passed through as given. The loading dialog is closed from both OnFail and
        // OnCompleted.
        model.draw_coupon(id, new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                view.draw_coupon();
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
    public void pop_coupon() {
        // TextUtils.isEmpty treats null and "" alike, so with no saved token no request is made
        // and the view is never called.
        if (TextUtils.isEmpty(SpHelper.getToken())) {
            return;
        }
        // Both failure callbacks are empty, so a failed fetch is invisible to the user and
        // pop_coupon_data runs only on success.
        model.pop_coupon(SpHelper.getToken(),new Observer<CouponBean>() {
            @Override
            public void OnSuccess(CouponBean couponBeans, String msg) {
                view.pop_coupon_data(couponBeans);

            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String message, int status) {
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });

    }

    @Override
    public void check_sign() {
        // Sends the saved token without the empty check used in pop_coupon. Any failure is
        // ignored, and sign_type is called only on success.
        model.check_sign(SpHelper.getToken(),new Observer<CheckSignBean>() {
            @Override
            public void OnSuccess(CheckSignBean sign_bean, String msg) {
                view.sign_type(sign_bean);

            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String message, int status) {

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });
    }
}
