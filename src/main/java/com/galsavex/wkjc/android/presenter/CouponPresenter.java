/*
 * Loads paged coupon lists and claims single coupons by passing the view's current page, filters
 * and selections to CouponModel, then turning each Observer callback into view updates. Both list
 * requests ask for 10 items per page and deliver their results through the same view.coupon_center
 * method. They switch the page's LoadSir layout between loading, success, timeout and error.
 * Claiming a coupon uses the view's loading indicator instead, and every request's Disposable is
 * passed to register from BasePresenter.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.CouponContract;
import com.galsavex.wkjc.android.model.CouponModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter
{
    /**
     * Created together with the presenter and shared by all three requests.
     */
    private CouponContract.Model model = new CouponModel();

    public CouponPresenter(CouponContract.View view)
    {
        super(view);
    }

    @Override
    public void coupon_center(boolean isShowLoading)
    {
        // The page number and integral filter are read from the view at call time. The page size
        // of 10 is fixed here, so any paging logic in the view must assume the same size.
        model.coupon_center(view.page(), 10, view.integral(), new Observer<List<CouponBean>>() {
            @Override
            public void OnSuccess(List<CouponBean> couponBeans, String msg)
            {
                // The success layout is shown before the list is handed over, so an empty or short
                // page still replaces a loading, timeout or error layout.
                view.showCallback(SuccessCallback.class);
                view.coupon_center(couponBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable)
            {
                view.onMsg(throwable.message);
                // This branch shows the timeout layout and ends the refresh. Failures that arrive
                // through OnFailMessage show the error layout instead and do not call
                // finishRefresh there.
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted()
            {
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int errorcode)
            {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable disposable)
            {
                register(disposable);
                // When isShowLoading is false, the current layout stays on screen while the
                // request runs.
                if (isShowLoading) view.showCallback(LoadingCallback.class);
            }
        });
    }

    @Override
    public void draw_coupon(int couponId)
    {
        // A raw Observer is used because the response body is never read; only the message is
        // shown.
        model.draw_coupon(couponId, new Observer() {
            @Override
            public void OnSuccess(Object o, String msg)
            {
                view.onMsg(msg);
                view.draw_coupon();
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable)
            {
                view.onMsg(throwable.message);
                // Failures hide the loading indicator here, while OnFailMessage only shows its
                // message.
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
                // The loading indicator appears as soon as the request subscribes. OnCompleted or
                // OnFail hides it.
                view.showLoading();
            }
        });
    }

    @Override
    public void my_coupon(boolean isShowLoading)
    {
        // Follows the same flow as coupon_center, but sends the view's goods_json and goods_price
        // in place of the integral filter. Results go to the same view.coupon_center method.
        model.my_coupon(view.page(), 10, view.goods_json(), view.goods_price(), new Observer<List<CouponBean>>() {
            @Override
            public void OnSuccess(List<CouponBean> couponBeans, String msg)
            {
                view.showCallback(SuccessCallback.class);
                view.coupon_center(couponBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable throwable)
            {
                view.onMsg(throwable.message);
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted()
            {
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int errorcode)
            {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable disposable)
            {
                register(disposable);
                if (isShowLoading) view.showCallback(LoadingCallback.class);
            }
        });
    }
}
