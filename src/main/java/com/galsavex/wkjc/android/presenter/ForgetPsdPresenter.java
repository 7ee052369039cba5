/*
 * Handles password recovery. It validates the mobile number, code and new password, submits them
 * through ForgetPsdModel, and requests verification codes with a 60-second resend countdown.
 * Validation stops with a message at the first failure, and no second password entry is checked.
 * Observer callbacks drive the loading indicator and messages, Disposables go to register, and
 * detattch removes the countdown runnable posted on the verify TextView.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.galsavex.wkjc.android.contract.ForgetPsdContract;
import com.galsavex.wkjc.android.model.ForgetPsdModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

public class ForgetPsdPresenter extends BasePresenter<ForgetPsdContract.View> implements ForgetPsdContract.Presenter
{

    /**
     * Assigned in the constructor and used by both requests.
     */
    private ForgetPsdContract.Model model;
    /**
     * Holds the current countdown tick. It stays null until a code has been sent successfully.
     */
    private Runnable runnable;
    /**
     * Seconds left in the resend countdown. It is reset to 60 when a countdown starts or ends.
     */
    private int timeCode = 60;

    public ForgetPsdPresenter(ForgetPsdContract.View view)
    {
        super(view);
        model = new ForgetPsdModel();
    }

    @Override
    public void find_psd()
    {
        // The checks run in order: mobile format, then code, then new password.
        if (!RegexUtils.isMobileExact(view.mobile()))
        {
            view.onMsg("请输入正确的手机号码!");
        } else
        {
            if (TextUtils.isEmpty(view.verify()))
            {
                view.onMsg("请输入验证码!");
            }else {
                if (TextUtils.isEmpty(view.pwd()))
                {
                    view.onMsg("请输入新密码!");
                }else {
                    // All three validated values are sent, so the mobile number reaches the model
                    // together with the code and the new password.
                    model.find_psd(view.mobile(), view.verify(), view.pwd(), new Observer() {
                        @Override
                        public void OnSuccess(Object data, String msg)
                        {
                            // success is called before the message is shown.
                            view.success();
                            view.onMsg(msg);
                        }

                        @Override
                        public void OnFail(ExceptionHandle.ResponseThrowable throwable)
                        {
                            view.onMsg(throwable.message);
                            view.hideLoading();
                        }

                        @Override
                        public void OnCompleted()
                        {
                            view.hideLoading();
                        }

                        @Override
                        public void OnFailMessage(String msg, int errorcode)
                        {
                            // This branch only shows the message and does not hide the loading
                            // indicator itself.
                            view.onMsg(msg);
                        }

                        @Override
                        public void OnDisposable(Disposable disposable)
                        {
                            register(disposable);
                            view.showLoading();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void send_verify()
    {
        if (!RegexUtils.isMobileExact(view.mobile()))
        {
            view.onMsg("请输入正确的手机号码!");
        } else
        {
            // The countdown starts only in OnSuccess, so a failed send leaves the resend button
            // unchanged.
            model.send_verify(view.mobile(), view.verify_type(), new Observer() {
                @Override
                public void OnSuccess(Object data, String msg)
                {
                    view.onMsg(msg);
                    initRunnable();
                }

                @Override
                public void OnFail(ExceptionHandle.ResponseThrowable throwable)
                {
                    view.onMsg(throwable.message);
                    view.hideLoading();
                }

                @Override
                public void OnCompleted()
                {
                    view.hideLoading();
                }

                @Override
                public void OnFailMessage(String msg, int errorcode)
                {
                    view.onMsg(msg);
                }

                @Override
                public void OnDisposable(Disposable disposable)
                {
                    register(disposable);
                    view.showLoading();
                }
            });
        }
    }

    /**
     * Trace: ticks run every 1000 ms. The first shows 59 and disables the button, the tick at 60 s
     * shows 0, and the tick at 61 s resets timeCode to 60 and re-enables the button with the
     * resend text.
     */
    private void initRunnable()
    {
        timeCode = 60;
        runnable = new Runnable() {
            @Override
            public void run()
            {
                if (timeCode != 0)
                {
                    timeCode--;
                    view.updateVerifyTv(timeCode + "秒后重发");
                    // Posts the runnable field again to schedule the next tick one second later.
                    view.getVerifyTv().postDelayed(runnable, 1000);
                    view.setVerifyEnable(false);

                } else
                {
                    timeCode = 60;
                    view.updateVerifyTv("重新发送");
                    view.setVerifyEnable(true);
                    // Removes any queued post; because nothing is posted again, the countdown
                    // stops.
                    view.getVerifyTv().removeCallbacks(runnable);
                }
            }
        };
        view.getVerifyTv().postDelayed(runnable, 1000);
    }

    @Override
    public void detattch()
    {
        // Cancels pending ticks before detaching so that no tick runs against the view afterwards.
        // The null check covers the case where no code was sent.
        if (view!=null&&runnable!=null)view.getVerifyTv().removeCallbacks(runnable);
        super.detattch();
    }
}
