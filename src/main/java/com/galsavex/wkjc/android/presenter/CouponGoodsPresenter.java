/*
 * Fetches one page of goods tied to a coupon and maps each network outcome to a LoadSir callback
 * layer. The page, the page size and the coupon id come from the view. Failures show the message
 * together with the timeout or error layer.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.CouponGoodsContract;
import com.galsavex.wkjc.android.model.CouponGoodsModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CouponGoodsPresenter extends BasePresenter<CouponGoodsContract.View> implements CouponGoodsContract.Presenter {

    private CouponGoodsContract.Model model = new CouponGoodsModel();

    public CouponGoodsPresenter(CouponGoodsContract.View view) {
        super(view);
    }

    @Override
    public void coupon_goods(boolean isShowLoading) {
        // Page, the fixed size of 10 and the coupon id are passed as separate arguments instead of
        // a map.
        model.coupon_goods(view.page(), 10,view.id(), new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> t, String msg) {
                // Here the list is handed over before the success layer is shown.
                view.coupon_goods(t);
                view.showCallback(SuccessCallback.class);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
            }

            @Override
            public void OnCompleted() { }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                // The loading layer appears only on request. OnCompleted does nothing, so this
                // presenter ends no refresh itself.
                if(isShowLoading){
                    view.showCallback(LoadingCallback.class);
                }
            }
        });
    }
}
