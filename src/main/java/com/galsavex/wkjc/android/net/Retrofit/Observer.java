/*
 * Adapts RxJava's Observer to the server's ResponseEntity envelope. Each emission is routed by its
 * code to success, failure or forced-logout handling, and stream errors are converted by
 * ExceptionHandle before reaching subclasses. Subclasses implement the abstract callbacks and may
 * override getAllData to see every raw response.
 */
package com.galsavex.wkjc.android.net.Retrofit;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.net.ApiService.ResponseEntity;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.view.activity.LoginActivity;

import io.reactivex.disposables.Disposable;

public abstract class Observer<T> implements io.reactivex.Observer<ResponseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        OnDisposable(d);
    }


    @Override
    public void onNext(ResponseEntity<T> response) {
        // Code 1 is success and -110 means the account was logged in elsewhere; any other code
        // goes with its message to OnFailMessage.
        switch (response.getCode()) {
            case 1:
                OnSuccess(response.getData(),response.getMessage());
                break;
              case -110:
                // 账号在其它设备登录
                ToastUtils.showShort("您的账号已在其它地方登陆!");
                SpHelper.cleanToken();
                // The Intent is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK drops the existing back stack so the login
                // screen stands alone.
                App.getInstance().startActivity(new Intent(App.getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;

            default:
                OnFailMessage(response.getMessage(), response.getCode());
                break;
        }
        // Runs after every branch, including the -110 case where no abstract callback fires.
        getAllData(response);
    }

    @Override
    public void onError(Throwable e) {
        OnFail(ExceptionHandle.handleException(e));
    }


    @Override
    public void onComplete() {
        OnCompleted();
    }


    protected void getAllData(ResponseEntity<T> param){

     }


    /**
     * 请求成功
     * @param response 服务器返回的数据
     */
    abstract public void OnSuccess(T response,String message);

    /**
     * 请求失败
     */
    abstract public void OnFailMessage(String message, int code);

    /**
     * 服务器异常
     */
    abstract public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable);

    abstract public void OnDisposable(Disposable d);

    abstract public void OnCompleted();

}
