/*
 * Loads and changes one product for the view: its details, its collect state, its arrival
 * reminder, similar goods, cart adds and the address list. Every method reads its inputs from the
 * view or its arguments, calls one model method and passes an anonymous Observer whose callbacks
 * write the outcome back to the view. Each Observer hands its Disposable to register as soon as
 * the request subscribes. goods_detail drives full-page LoadSir states. like_goods shows no
 * loading state, and the other actions show the view's loading dialog.
 */
package com.galsavex.wkjc.android.presenter;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.GoodsDetailContract;
import com.galsavex.wkjc.android.model.GoodsDetailModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    /**
     * Created once in the constructor and shared by every request method; it keeps no request
     * state between calls.
     */
    private GoodsDetailContract.Model model;

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        super(view);
        model = new GoodsDetailModel();
    }

    @Override
    public void edit_collect() {
        // Sends only the current gid. No collect flag is passed, so the model call alone decides
        // the new state, and the view learns of it only through edit_succeed.
        model.edit_collect(view.gid(),new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                view.edit_succeed();
            }

            // The loading dialog opened in OnDisposable is closed here on an exception and in
            // OnCompleted on normal completion, so each path that ends the stream dismisses it.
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
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);

            }

            // Registering comes before showLoading, so the subscription is recorded before any UI
            // change.
            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();
            }
        });

    }

    @Override
    public void goods_detail() {
        // Page state moves from Loading when the request subscribes to Success just before the
        // bean reaches the view. An exception shows its message and the Timeout page. A server
        // failure shows the Error page without the message.
        model.goods_detail(view.gid(),new Observer<GoodsDetailBean>() {
            @Override
            public void OnSuccess(GoodsDetailBean goodsDetailBean, String msg) {
                view.showCallback(SuccessCallback.class);
                view.goods_detail(goodsDetailBean);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);

            }

            @Override
            public void OnFailMessage(String message, int status) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnCompleted() {

            }
            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showCallback(LoadingCallback.class);
            }
        });

    }

    @Override
    public void arrival_remind() {
        // Sends the gid together with the view's current is_remind value. The view must hold the
        // wanted reminder state before this call.
        model.arrival_remind(view.gid(),view.is_remind(),new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                view.arrival_remind_succeed();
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
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();
            }
        });

    }

    @Override
    public void like_goods(int gid) {
        // Builds the query for a page of similar goods. For gid 12 on page 1 it sends id "12",
        // start "1" and count "4", plus the view's classify_list. The price, stock and sort keys
        // are all sent with no value.
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(gid));
        map.put("classify_list",view.classify_list());
        map.put("start",String.valueOf(view.page()));
        map.put("count","4");
        map.put("min_price","");
        map.put("max_price","");
        map.put("min_stock","");
        map.put("max_stock","");
        map.put("sort","");
        map.put("sort_field","");
        // No loading UI is shown, and exceptions are dropped silently. Only a server failure
        // message reaches the user, and the list is replaced only on success.
        model.like_goods(map,new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> goodsListBeans, String msg) {
                view.like_goods(goodsListBeans);
            }
            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
            }

            @Override
            public void OnCompleted() {
            }
            @Override
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
            }
            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
            }
        });

    }

    @Override
    public void add_cart(int num,String stock_id) {
        // num and stock_id go to the model unchanged with the current gid. On success the server
        // message is shown before the view's add_cart callback.
        model.add_cart(view.gid(), num,stock_id, new Observer() {
            @Override
            public void OnSuccess(Object object, String msg) {
                view.onMsg(msg);
                view.add_cart();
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
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();
            }
        });

    }
    @Override
    public void address_list(int page) {
        // The caller chooses the page, while the page size is fixed at 10 per request.
        model.address_list(page,10,new Observer<List<AddressBean>>() {
            @Override
            public void OnSuccess(List<AddressBean> addressBeans, String msg) {
                view.address_list(addressBeans);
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
            public void OnFailMessage(String message, int status) {
                view.onMsg(message);

            }
            @Override
            public void OnDisposable(Disposable disposable) {
                register(disposable);
                view.showLoading();

            }
        });

    }


}
