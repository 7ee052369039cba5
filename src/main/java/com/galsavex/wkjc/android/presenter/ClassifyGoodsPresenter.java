/*
 * Requests a page of goods for a set of categories and filters, and turns each network outcome
 * into a view state. classify_goods reads paging, stock and price ranges, the category id JSON and
 * sort settings from the view into a map and hands it to the model. On success it shows the
 * success layer before passing on the list. getClassifyIdJson turns top category beans into a JSON
 * array of their ids.
 */
package com.galsavex.wkjc.android.presenter;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.ClassifyGoodsContract;
import com.galsavex.wkjc.android.model.ClassifyGoodsModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;
import com.galsavex.wkjc.android.util.SpHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyGoodsPresenter extends BasePresenter<ClassifyGoodsContract.View> implements ClassifyGoodsContract.Presenter {

    /**
     * Replaced on every request, so it only holds the parameters of the latest call.
     */
    private Map<String,String> map;
    private ClassifyGoodsContract.Model model = new ClassifyGoodsModel();

    public ClassifyGoodsPresenter(ClassifyGoodsContract.View view) {
        super(view);
    }

    @Override
    public void classify_goods(boolean isShowLoading) {
        // A new map per call keeps filter values from an earlier request out of this one; start
        // takes whatever view.page() returns, and count fixes the page size at 10.
        map = new HashMap<>();
        map.put("token", SpHelper.getToken());
        map.put("start",String.valueOf(view.page()));
        map.put("count",String.valueOf(10));
        map.put("min_stock",view.min_stock());
        map.put("max_stock",view.max_stock());
        map.put("min_price",view.min_price());
        map.put("max_price",view.max_price());
        map.put("classify_id",view.classify_id_json());
        map.put("sort",String.valueOf(view.sort()));
        map.put("sort_field",String.valueOf(view.sort_field()));
        model.classify_goods(map, new Observer<List<GoodsListBean>>() {
            @Override
            public void OnSuccess(List<GoodsListBean> t, String msg) {
                view.showCallback(SuccessCallback.class);
                view.classify_goods(t);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                // A transport failure shows the message and the timeout layer, and ends the
                // refresh here as well as in OnCompleted.
                view.onMsg(e.message);
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int errorCode) {
                // A failure reported with a message and code shows the message and the error
                // layer; errorCode is not used.
                view.onMsg(msg);
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                // With isShowLoading false, the view keeps whatever layer it already shows.
                if(isShowLoading){
                    view.showCallback(LoadingCallback.class);
                }
            }
        });
    }

    //获取顶部分类ID的json数组
    @Override
    public String getClassifyIdJson(List<ClassifyTopBean> data) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getId());
        }
        // Ids keep the order of data, so tops with ids 3 and 7 give "[3,7]"; an empty list gives
        // "" rather than "[]".
        return list.isEmpty() ? "" : new Gson().toJson(list);
    }
}
