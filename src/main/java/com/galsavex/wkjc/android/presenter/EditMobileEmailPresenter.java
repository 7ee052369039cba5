/*
 * Validates and submits a change of mobile number or email, and requests verification codes with a
 * 60-second resend countdown. Each action checks the view's fields in a fixed order and stops with
 * a message at the first failure. It then calls EditMobileEmailModel and maps the Observer
 * callbacks onto the view's loading indicator and messages. A successful change is also saved
 * through SpHelper. The countdown runnable is posted on the view's verify TextView, shares the
 * timeCode and runnable fields across ticks, and is removed in detattch.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.galsavex.wkjc.android.contract.EditMobileEmailContract;
import com.galsavex.wkjc.android.model.EditMobileEmailModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

public class EditMobileEmailPresenter extends BasePresenter<EditMobileEmailContract.View> implements EditMobileEmailContract.Presenter
{
    /**
     * Assigned in the constructor and shared by all three requests.
     */
    private EditMobileEmailContract.Model model;
    /**
     * Holds the current countdown tick. It stays null until a code is first sent successfully, and
     * the check in detattch relies on that.
     */
    private Runnable runnable;
    /**
     * Seconds left in the resend countdown. It is reset to 60 whenever a countdown starts or
     * finishes.
     */
    private int timeCode = 60;

    public EditMobileEmailPresenter(EditMobileEmailContract.View view)
    {
        super(view);
        model = new EditMobileEmailModel();
    }

    @Override
    public void modify_mobile()
    {
        // The checks run in order, mobile format first and then code presence, and only the first
        // failing check is reported.
        if (!RegexUtils.isMobileExact(view.mobile()))
        {
            view.onMsg("请输入正确的手机号码!");
        } else
        {
            if (TextUtils.isEmpty(view.verify()))
            {
                view.onMsg("请输入验证码!");
            } else
            {
                model.modify_mobile(view.verify(), view.mobile(), new Observer() {
                    @Override
                    public void OnSuccess(Object o, String msg)
                    {
                        // The new number is written to local storage only after the request
                        // succeeds, and the value is read back from the view at that moment.
                        SpHelper.saveMobile(view.mobile());
                        view.onMsg(msg);
                        view.succeed();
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
    }

    @Override
    public void modify_email()
    {
        if (TextUtils.isEmpty(view.email()))
        {
            view.onMsg("请输入新的邮箱!");
        } else
        {
            if (TextUtils.isEmpty(view.verify()))
            {
                view.onMsg("请输入验证码!");
            } else
            {
                // A valid mobile number is also required here, although only the code and the new
                // email are passed to the model.
                if (!RegexUtils.isMobileExact(view.mobile()))
                {
                    view.onMsg("请输入正确的手机号码!");
                } else
                {
                    model.modify_email(view.verify(), view.email(), new Observer() {
                        @Override
                        public void OnSuccess(Object o, String msg)
                        {
                            // Saves the new email locally on success, in the same way
                            // modify_mobile saves the number.
                            SpHelper.saveEmail(view.email());
                            view.onMsg(msg);
                            view.succeed();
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
            // verify_type is passed through from the view unchanged. The countdown starts only in
            // OnSuccess, so a failed send leaves the resend button as it was.
            model.send_verify(view.mobile(), view.verify_type(), new Observer() {
                @Override
                public void OnSuccess(Object o, String msg)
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
     * Runs one tick per second on the verify TextView's message queue. Trace: the first tick, 1000
     * ms after this call, shows 59 and disables the button; the tick at 60 s shows 0; the tick at
     * 61 s finds timeCode at 0, resets it to 60, restores the resend text and re-enables the
     * button. This presenter does not disable the button before the first tick.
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
                    // Each tick posts the runnable field again rather than this instance, so the
                    // chain always continues with whichever runnable is current.
                    view.getVerifyTv().postDelayed(runnable, 1000);
                    view.setVerifyEnable(false);

                } else
                {
                    timeCode = 60;
                    view.updateVerifyTv("重新发送");
                    view.setVerifyEnable(true);
                    // Removes any still-queued post; the countdown stops here because this branch
                    // does not post again.
                    view.getVerifyTv().removeCallbacks(runnable);
                }
            }
        };
        view.getVerifyTv().postDelayed(runnable, 1000);
    }

    @Override
    public void detattch()
    {
        // Pending ticks are removed before detaching so that no queued tick updates the view
        // afterwards. The runnable is null if no code was ever sent, which the null check covers.
        if (view!=null&&runnable!=null)view.getVerifyTv().removeCallbacks(runnable);
        super.detattch();
    }
}
