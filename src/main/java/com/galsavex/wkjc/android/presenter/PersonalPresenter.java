/*
 * Saves the user's profile and uploads avatar images. edit_user_info sends the token and the
 * profile fields read from the view, and on success stores them locally through SpHelper. upImg
 * uploads a local file to Qiniu storage with the upload token cached by get_qn_token and passes
 * the stored key back to the view. A failed upload fetches a new token for a later attempt.
 * Loading starts in upImg or in OnDisposable and ends in the failure and completion hooks.
 */
package com.galsavex.wkjc.android.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.contract.PersonalContract;
import com.galsavex.wkjc.android.model.PersonalModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {

    private PersonalContract.Model model = new PersonalModel();

    public PersonalPresenter(PersonalContract.View view) {
        super(view);
    }

    /**
     * Rebuilt as a new HashMap on each edit_user_info call, so a map already handed to the model
     * is not altered by a later call.
     */
    private Map<String, String> map;

    @Override
    public void edit_user_info(boolean isShowloading) {
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        map.put("name", view.name());
        map.put("avatar", view.avatar());
        map.put("sex", String.valueOf(view.sex()));
        map.put("company", view.company());
        map.put("company_address", view.company_address());
        model.edit_user_info(map, new Observer() {
            @Override
            public void OnSuccess(Object o, String msg) {
                // The local copies are read from the view again when the response arrives, not
                // from map.
                SpHelper.saveName(view.name());
                SpHelper.saveAvatar(view.avatar());
                SpHelper.saveSex(view.sex());
                SpHelper.saveCompany(view.company());
                SpHelper.saveCompanyAddress(view.company_address());
                view.succeed();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                view.onMsg(responseThrowable.message);
                view.hideLoading();
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int status) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                // When isShowloading is false the request runs without any indicator, but
                // hideLoading is still called on failure and completion.
                if (isShowloading) {
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void get_qn_token() {
        model.get_qn_token(new Observer<String>() {
            @Override
            public void OnSuccess(String s, String msg) {
                SpHelper.save_qn_token(s);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable responseThrowable) {

            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFailMessage(String msg, int status) {

            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });
    }

    /**
     * Needs a token saved earlier by get_qn_token, because the upload reads it from SpHelper at
     * the moment it starts.
     */
    public void upImg(String path) {
        view.showLoading();
        try {
            App.initQiniu().put(path,
                    Utils.md5(System.currentTimeMillis() / 1000 + path) + ".jpg",
                    SpHelper.get_qn_token(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On success, only the key goes to upImgSucceed. On failure, the code
                            // hides loading, shows a fixed message and requests a new token so
                            // that a later upImg reads the refreshed value.
                            if (info.isOK()) {
                                view.upImgSucceed(key);
                            } else {
                                view.hideLoading();
                                view.onMsg("上传图片失败,请稍后再试!");
                                get_qn_token();
                            }
                        }
                    }, null);
        } catch (Exception e) {
            view.hideLoading();
            ToastUtils.showShort("上传图片失败");
            e.printStackTrace();
        }
    }
}
