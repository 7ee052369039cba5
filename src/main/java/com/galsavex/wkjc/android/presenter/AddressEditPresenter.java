/*
 * Validates the address form held by the view, then saves, deletes or loads one address through
 * the model and reports each result back to the view. All three requests pass an Observer whose
 * OnDisposable registers the subscription with the base presenter and shows the loading indicator,
 * while OnFail and OnCompleted hide it again. Results go to view methods, so the view must stay
 * attached while a request runs; detaching clears the registered subscriptions.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.galsavex.wkjc.android.bean.AddressDetailBean;
import com.galsavex.wkjc.android.contract.AddressEditContract;
import com.galsavex.wkjc.android.model.AddressEditModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AddressEditPresenter extends BasePresenter<AddressEditContract.View> implements AddressEditContract.Presenter {
    /**
     * Model that performs the network calls; each presenter creates its own.
     */
    private AddressEditContract.Model model = new AddressEditModel();
    /**
     * Request parameters, rebuilt from scratch on every edit_address call so no values carry over
     * from an earlier save.
     */
    private Map<String, String> map;

    public AddressEditPresenter(AddressEditContract.View view) {
        super(view);
    }

    @Override
    public void edit_address(boolean isEdit) {
        if (TextUtils.isEmpty(view.province())) {
            view.onMsg("请选择所在地址");
            return;
        }
        if (TextUtils.isEmpty(view.address())) {
            view.onMsg("请选择所在地址");
            return;
        }
        if (TextUtils.isEmpty(view.house_number())) {
            view.onMsg("请输入门牌号");
            return;
        }
        if (TextUtils.isEmpty(view.receiver())) {
            view.onMsg("请输入联系人");
            return;
        }
        // The number must match the exact mobile pattern of the blankj RegexUtils before any
        // request is built.
        if (!RegexUtils.isMobileExact(view.mobile())) {
            view.onMsg("请输入正确的手机号");
            return;
        }
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        map.put("mobile", view.mobile());
        map.put("receiver", view.receiver());
        map.put("province", view.province());
        map.put("city", view.city());
        map.put("district", view.district());
        map.put("address", view.address());
        map.put("longitude", view.longitude());
        map.put("latitude", view.latitude());
        map.put("gender", String.valueOf(view.sex()));
        map.put("token", SpHelper.getToken());
        // Adding and editing use the same request: when isEdit is false the id goes out as an
        // empty string, so the view's id is sent only when editing.
        map.put("id", isEdit ? String.valueOf(view.id()) : "");
        map.put("tags", "");
        map.put("default_state", String.valueOf(view.default_state()));
        map.put("house_number", String.valueOf(view.house_number()));

        model.edit_address(map, new Observer() {
            @Override
            public void OnSuccess(Object o, String msg) {
                // The indicator is not hidden here; OnCompleted hides it.
                view.success();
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
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }
        });
    }

    @Override
    public void delete_address() {
        model.delete_address(view.id(), new Observer() {
            @Override
            public void OnSuccess(Object o, String msg) {
                view.success();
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
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }
        });
    }

    @Override
    public void address_detail() {
        // Loads one address by the view's id and passes the parsed AddressDetailBean to the view
        // so it can fill the form.
        model.address_detail(view.id(), new Observer<AddressDetailBean>() {
            @Override
            public void OnSuccess(AddressDetailBean info, String msg) {
                view.address_detail(info);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.hideLoading();
                view.onMsg(e.message);
            }

            @Override
            public void OnCompleted() {
                view.hideLoading();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.onMsg(msg);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                view.showLoading();
            }
        });
    }
}
