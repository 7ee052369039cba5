/*
 * Fetches the user's message data with the token stored by SpHelper and passes it to the view,
 * showing any failure as a message.
 */
package com.galsavex.wkjc.android.presenter;

import com.galsavex.wkjc.android.bean.MyMsgBean;
import com.galsavex.wkjc.android.contract.MyMsgContract;
import com.galsavex.wkjc.android.model.MyMsgModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

public class MyMsgPresenter extends BasePresenter<MyMsgContract.View> implements MyMsgContract.Presenter{
    private MyMsgContract.Model model;

    public MyMsgPresenter(MyMsgContract.View view) {
        super(view);
        model = new MyMsgModel();
    }

    @Override
    public void my_msg_bean() {
        // The token is read at call time, so a login saved after this presenter was made is still
        // used.
        model.my_news(SpHelper.getToken(), new Observer<MyMsgBean>() {
            @Override
            public void OnSuccess(MyMsgBean response, String msg) {
                view.my_msg_bean(response);
            }

            // No loading indicator or status page is used, so nothing needs closing when the
            // request ends.
            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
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
}
