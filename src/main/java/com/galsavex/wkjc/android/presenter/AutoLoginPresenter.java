/*
 * Restores the session from the stored token and loads app-wide data. auto_login refreshes the
 * stored user record, basic_info passes general info to the view, and get_qn_token stores an
 * upload token in SpHelper. Each call registers its subscription for cleanup and shows no loading
 * indicator. The last two calls stay silent on some or all failures.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.contract.AutoLoginContract;
import com.galsavex.wkjc.android.model.AutoLoginModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

public class AutoLoginPresenter extends BasePresenter<AutoLoginContract.View> implements AutoLoginContract.Presenter {

    private AutoLoginContract.Model model = new AutoLoginModel();

    public AutoLoginPresenter(AutoLoginContract.View view) {
        super(view);
    }


    @Override
    public void auto_login() {
        // Without a stored token nothing is requested, and the view gets neither success nor a
        // message.
        if (TextUtils.isEmpty(SpHelper.getToken())){
            return;
        }
        model.auto_login(SpHelper.getToken(), new Observer<UserBean>() {
            @Override
            public void OnSuccess(UserBean userBean, String msg) {
                // The user record is saved before view.success(), so whatever the view does next
                // reads the refreshed data from SpHelper.
                SpHelper.saveUserBean(userBean);
                view.success();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
            }
        });
    }

    @Override
    public void basic_info() {
       // Only server failure messages reach the view; an exception arriving in OnFail is dropped
       // without notice.
       model.basic_info(new Observer<BasicInfoBean>() {
           @Override
           public void OnSuccess(BasicInfoBean basicInfoBean, String msg) {
               view.basic_info(basicInfoBean);
           }

           @Override
           public void OnFail(ExceptionHandle.ResponseThrowable e) {

           }

           @Override
           public void OnCompleted() {

           }

           @Override
           public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
           }

           @Override
           public void OnDisposable(Disposable d) {
                register(d);
           }
       });
    }

    @Override
    public void get_qn_token() {
        // Every failure is ignored, so any previously stored token stays in place.
        model.get_qn_token(new Observer<String>() {
            @Override
            public void OnSuccess(String s, String msg) {
                SpHelper.save_qn_token(s);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String msg, int code) {

            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
            }
        });
    }
}
