/*
 * Drives the login screen: it checks the phone number and credentials from the view, asks
 * LoginModel to send a verification code or to log in, and reports back through the view. An
 * accepted code request starts a one-second countdown on the view's verify TextView, kept in
 * runnable and timeCode, which detattch cancels. A successful login saves the returned UserBean
 * through SpHelper before opening the main screen.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.galsavex.wkjc.android.bean.UserBean;
import com.galsavex.wkjc.android.contract.LoginContract;
import com.galsavex.wkjc.android.model.LoginModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Kept so the task can repost itself and so detattch can remove it.
     */
    private Runnable runnable;
    private int timeCode = 60;
    private LoginContract.Model model;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        model = new LoginModel();
    }

    /**
     * 发送验证码
     */
    @Override
    public void send_verify() {
        // Stops with a message before any network call when the number fails the exact mobile
        // check.
        if (!RegexUtils.isMobileExact(view.mobile())) {
            view.onMsg("请输入正确的手机号码!");
            return;
        }
        model.send_verify(view.mobile(), view.verify_type(), new Observer() {
            @Override
            public void OnSuccess(Object response, String msg) {
                view.onMsg(msg);
                // The countdown starts only once the server accepts the request.
                initRunnable();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                // Loading is hidden here as well as in OnCompleted, so this path clears it on its
                // own.
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }

        });
    }

    /**
     * 登陆
     */
    @Override
    public void login() {
        if (!RegexUtils.isMobileExact(view.mobile())) {
            view.onMsg("请输入正确的手机号码!");
            return;
        }
        // Type 1 needs a verification code and type 2 a password; any other type reaches the model
        // with neither checked.
        switch (view.login_type()) {
            case 1:
                if (TextUtils.isEmpty(view.verify())) {
                    view.onMsg("请输入验证码!");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(view.pwd())) {
                    view.onMsg("请输入密码!");
                    return;
                }
                break;
        }
        model.login(view.mobile(), view.login_type(), view.verify(), view.pwd(), new Observer<UserBean>() {
            @Override
            public void OnSuccess(UserBean response, String msg) {
                SpHelper.saveUserBean(response);
                view.toMainActivity();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }

        });
    }

    /**
     * 获取验证码倒计时
     */
    private void initRunnable() {
        // Ticks come one second apart: from 60 the label reads 59 after the first second and 0
        // after sixty, and the next tick restores the resend text and re-enables the button.
        timeCode = 60;
        runnable = new Runnable() {
            @Override
            public void run() {
                if (timeCode != 0) {
                    timeCode--;
                    view.updateVerifyTv(timeCode + "秒后重发");
                    view.getVerifyTv().postDelayed(runnable, 1000);
                    view.setVerifyEnable(false);
                } else {
                    timeCode = 60;
                    view.updateVerifyTv("重新发送");
                    view.setVerifyEnable(true);
                    view.getVerifyTv().removeCallbacks(runnable);
                }
            }
        };
        view.getVerifyTv().postDelayed(runnable, 1000);
    }


    @Override
    public void detattch() {
        // Removing the pending tick stops the countdown from calling the view after detach.
        if (view != null && runnable != null) {
            view.getVerifyTv().removeCallbacks(runnable);
        }
        super.detattch();
    }
}
