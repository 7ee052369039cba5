/*
 * Validates a password change form and submits it with a verification code, and requests codes
 * with a 60-second resend countdown. edit_pwd checks, in order, the mobile format, the code, the
 * new password, the confirmation and whether the two passwords match, and reports only the first
 * problem. It then calls EditPwdModel with the password and code. Observer callbacks drive the
 * view's loading indicator and messages, and each Disposable goes to register from BasePresenter.
 * The countdown runnable is posted on the verify TextView, keeps its state in timeCode and
 * runnable, and is removed in detattch.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.galsavex.wkjc.android.contract.EditPwdContract;
import com.galsavex.wkjc.android.model.EditPwdModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

public class EditPwdPresenter extends BasePresenter<EditPwdContract.View> implements EditPwdContract.Presenter
{
    /**
     * Assigned in the constructor and used by both requests.
     */
    private EditPwdContract.Model model;
    /**
     * Seconds left before a new code may be requested. It is reset to 60 when a countdown starts
     * or ends.
     */
    private int timeCode = 60;
    /**
     * Holds the current countdown tick. It is null until a code has been sent successfully.
     */
    private Runnable runnable;

    public EditPwdPresenter(EditPwdContract.View view)
    {
        super(view);
        model = new EditPwdModel();
    }

    @Override
    public void edit_pwd()
    {
        // The mobile number must pass the exact format check, although only the password and code
        // are passed to the model.
        if (!RegexUtils.isMobileExact(view.mobile()))
        {
            view.onMsg("请输入正确的手机号!");
        } else
        {
            if (TextUtils.isEmpty(view.verify()))
            {
                view.onMsg("请输入验证码!");
            } else
            {
                if (TextUtils.isEmpty(view.password()))
                {
                    view.onMsg("请输入新密码!");
                } else
                {
                    if (TextUtils.isEmpty(view.password_again()))
                    {
                        view.onMsg("请再次输入新密码!");
                    } else
                    {
                        // String.equals gives an exact, case-sensitive match. Both fields are
                        // known to be non-null and non-empty at this point, so the call cannot
                        // throw.
                        if (!view.password().equals(view.password_again()))
                        {
                            view.onMsg("两次密码不一致!");
                        } else
                        {
                            model.edit_pwd(view.password(), view.verify(), new Observer() {
                                @Override
                                public void OnSuccess(Object o, String msg)
                                {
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
                                    // This branch only shows the message and does not hide the
                                    // loading indicator itself.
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
        }
    }

    @Override
    public void send_verify()
    {
        if (!RegexUtils.isMobileExact(view.mobile()))
        {
            view.onMsg("请输入正确的手机号!");
        } else
        {
            // verify_type is passed through from the view unchanged. The countdown starts only
            // after a successful send.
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
     * Ticks every 1000 ms on the verify TextView. Trace: the first tick shows 59 and disables the
     * button, the tick at 60 s shows 0, and the tick at 61 s resets timeCode to 60, restores the
     * resend text and re-enables the button.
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
                    // Posts the runnable field again so the next tick follows one second later,
                    // for as long as timeCode has not reached 0.
                    view.getVerifyTv().postDelayed(runnable, 1000);
                    view.setVerifyEnable(false);

                } else
                {
                    timeCode = 60;
                    view.updateVerifyTv("重新发送");
                    view.setVerifyEnable(true);
                    // Drops any still-queued post; since this branch does not post again, the
                    // countdown ends here.
                    view.getVerifyTv().removeCallbacks(runnable);
                }
            }
        };
        view.getVerifyTv().postDelayed(runnable, 1000);
    }

    @Override
    public void detattch()
    {
        // Removes pending ticks before the base detach so that no queued tick touches the view
        // afterwards. When no code was ever sent, runnable is null and nothing is removed.
        if (view!=null&&runnable!=null)view.getVerifyTv().removeCallbacks(runnable);
        super.detattch();
    }
}
