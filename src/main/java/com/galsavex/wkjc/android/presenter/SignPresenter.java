/*
 * Runs the sign-in screen's three requests through SignModel and passes each result or error to
 * the view. Each request hands the model an anonymous Observer; its callbacks call the view
 * directly and give each Disposable to the base presenter's register. sign_list and check_sign
 * send the token read from SpHelper, while check_in sends nothing. The three requests handle
 * failure differently: the list shows a page for each failure type, check-in only shows a message,
 * and the sign-type query keeps failures from the view.
 */
package com.galsavex.wkjc.android.presenter;

import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.bean.SignListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.SignContract;
import com.galsavex.wkjc.android.model.SignModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {

    /**
     * One model instance per presenter; all three requests go through it.
     */
    private SignContract.Model model = new SignModel();

    public SignPresenter(SignContract.View view) {
        super(view);
    }

    @Override
    public void sign_list() {
        // A transport failure (OnFail) swaps to the timeout page, and a failure reported by the
        // server (OnFailMessage) swaps to the error page; both also show the message text.
        model.sign_list(SpHelper.getToken(), new Observer<List<SignListBean>>() {
            @Override
            public void OnSuccess(List<SignListBean> data, String message) {
                view.sign_list(data);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {
                view.onMsg(throwable.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    @Override
    public void check_in() {
        // The raw Observer makes data an Object, which is ignored, so only the fact that the call
        // succeeded reaches the view.
        model.check_in(new Observer() {
            @Override
            public void OnSuccess(Object data, String message) {
                view.check_in_succeed();
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // The loading indicator starts when the request is subscribed and is hidden in
                // OnFail and OnCompleted.
                view.showLoading();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {
                view.onMsg(throwable.message);
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                // This path shows the message but does not call hideLoading itself.
                view.onMsg(msg);
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void check_sign() {
        // Only a successful result reaches the view, through sign_type; both failure callbacks are
        // empty, so the view gets no message or page change.
        model.check_sign(SpHelper.getToken(), new Observer<CheckSignBean>() {
            @Override
            public void OnSuccess(CheckSignBean data, String message) {
                view.sign_type(data);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable) {

            }

            @Override
            public void OnFailMessage(String msg, int status) {

            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
