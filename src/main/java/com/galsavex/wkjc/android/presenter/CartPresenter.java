/*
 * Runs the shopping cart screen: it loads cart pages and addresses, changes amounts and deletes
 * entries through the model, and keeps the check state and total of the adapter's data in step.
 * initCartData turns server beans into a two-level list of groups (CartLevelOne) holding items
 * (CartLevelTwo). The check helpers read view.mAdapter().getData() and end in checkAll or
 * total_price, which push a fresh price string to the view. getId_json collects the checked item
 * ids that delete_cart sends.
 */
package com.galsavex.wkjc.android.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.SuccessCallback;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.CartBean;
import com.galsavex.wkjc.android.bean.CartLevelOne;
import com.galsavex.wkjc.android.bean.CartLevelTwo;
import com.galsavex.wkjc.android.callback.ErrorCallback;
import com.galsavex.wkjc.android.callback.LoadingCallback;
import com.galsavex.wkjc.android.callback.TimeoutCallback;
import com.galsavex.wkjc.android.contract.CartContract;
import com.galsavex.wkjc.android.model.CartModel;
import com.galsavex.wkjc.android.net.Error.ExceptionHandle;
import com.galsavex.wkjc.android.net.Retrofit.Observer;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartPresenter extends BasePresenter<CartContract.View> implements CartContract.Presenter {
    private CartContract.Model model = new CartModel();
    /**
     * Ids gathered by the latest getId_json call; replaced on every call.
     */
    private List<Integer> list;

    public CartPresenter(CartContract.View view) {
        super(view);
    }

    @Override
    public void edit_cart(int position) {
        // An amount of 0 is refused with a message and no request is sent.
        if (view.amount()==0){
            view.onMsg("不能再减了");
            return;
        }
        // The amount sent is kept for the answer: the view's amount may change before it comes.
        final int amount = view.amount();
        model.edit_cart(view.id(), amount, new Observer() {
            @Override
            public void OnSuccess(Object o, String msg) {
                // position tells the view which row to update once the server accepts the new
                // amount.
                view.edit_cart(position, amount);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.onMsg(e.message);
            }

            @Override
            public void OnCompleted() {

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

    @Override
    public void cart_list(boolean isRequest) {
        // Pages work as in the address list: the page comes from the view, the size is 10, and
        // isRequest decides whether the loading layout appears. Failures here show only the
        // timeout or error layout, with no message.
        model.cart_list(view.page(), 10, new Observer<List<CartBean>>() {
            @Override
            public void OnSuccess(List<CartBean> cartBeans, String msg) {
                view.showCallback(SuccessCallback.class);
                view.cart_list(cartBeans);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponseThrowable e) {
                view.showCallback(TimeoutCallback.class);
                view.finishRefresh();
            }

            @Override
            public void OnCompleted() {
                view.finishRefresh();
            }

            @Override
            public void OnFailMessage(String msg, int code) {
                view.showCallback(ErrorCallback.class);
            }

            @Override
            public void OnDisposable(Disposable d) {
                register(d);
                if (isRequest) {
                    view.showCallback(LoadingCallback.class);
                }
            }
        });
    }

    @Override
    public void delete_cart() {
        // An empty id_json, which getId_json returns when nothing is checked, stops here with a
        // message before any request.
        if (TextUtils.isEmpty(view.id_json())) {
            view.onMsg("请选择需要删除的条目!");
            return;
        }
        model.delete_cart(view.id_json(), new Observer() {
            @Override
            public void OnSuccess(Object o, String msg) {
                view.cart_delete();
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

    /**
     * Copies each bean into a group with the same signage name, and each of its entries into an
     * item with the same fields and a new image bean. Groups start unchecked, and groups and items
     * keep the server's order. An empty list gives an empty result.
     */
    public List<MultiItemEntity> initCartData(List<CartBean> beans) {
        List<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            CartLevelOne levelOne = new CartLevelOne();
            levelOne.setCheck(false);
            levelOne.setSignage_name(beans.get(i).getSignage_name());
            for (int j = 0; j < beans.get(i).getList().size(); j++) {
                CartLevelTwo levelTwo = new CartLevelTwo();
                levelTwo.setName(beans.get(i).getList().get(j).getName());
                levelTwo.setId(beans.get(i).getList().get(j).getId());
                levelTwo.setAmount(beans.get(i).getList().get(j).getAmount());
                levelTwo.setStyle_name(beans.get(i).getList().get(j).getStyle_name());
                levelTwo.setSignage_name(beans.get(i).getList().get(j).getSignage_name());
                levelTwo.setShelf(beans.get(i).getList().get(j).getShelf());
                levelTwo.setGid(beans.get(i).getList().get(j).getGid());
                levelTwo.setPrice(beans.get(i).getList().get(j).getPrice());
                levelTwo.setStock_count(beans.get(i).getList().get(j).getStock_count());
                CartLevelTwo.ShowImgBean showImgBean = new CartLevelTwo.ShowImgBean();
                showImgBean.setArtwork(beans.get(i).getList().get(j).getShow_img().getArtwork());
                showImgBean.setThumb(beans.get(i).getList().get(j).getShow_img().getThumb());
                levelTwo.setShow_img(showImgBean);
                levelOne.addSubItem(levelTwo);
            }
            res.add(levelOne);
        }
        return res;
    }

    /**
     * Applies a group's checkbox to every item in that group, then recomputes the all-checked flag
     * and the total.
     */
    public void oneCheck(List<CartLevelTwo> data, boolean is) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(is);
        }
        checkAll();
    }

    /**
     * A group counts as checked only if every one of its items is checked. For example, items
     * checked and unchecked give an unchecked group, and a group with no items counts as checked.
     */
    public void twoCheck(CartLevelOne item) {
        boolean isOneCheck = true;
        for (int i = 0; i < item.getSubItems().size(); i++) {
            if (!item.getSubItems().get(i).isCheck()) {
                isOneCheck = false;
            }
        }
        item.setCheck(isOneCheck);
        checkAll();
    }

    /**
     * Sets every group and every item to the same state in one pass. Afterwards only the total is
     * recomputed; view.allCheck is not called from here.
     */
    public void allCheck(boolean isCheck) {
        for (int i = 0; i < view.mAdapter().getData().size(); i++) {
            if (view.mAdapter().getData().get(i) instanceof CartLevelOne) {
                ((CartLevelOne) view.mAdapter().getData().get(i)).setCheck(isCheck);
                for (int j = 0; j < ((CartLevelOne) view.mAdapter().getData().get(i)).getSubItems().size(); j++) {
                    ((CartLevelOne) view.mAdapter().getData().get(i)).getSubItems().get(j).setCheck(isCheck);
                }
            }
        }
        total_price();
    }


    /**
     * The flag is true only when every group is checked, and also when the adapter holds no groups
     * at all. Rows that are not groups are skipped.
     */
    public void checkAll() {
        boolean isAllCheck = true;
        for (int i = 0; i < view.mAdapter().getData().size(); i++) {
            if (view.mAdapter().getData().get(i) instanceof CartLevelOne) {
                if (!((CartLevelOne) view.mAdapter().getData().get(i)).isCheck()) {
                    isAllCheck = false;
                }
            }
        }
        view.allCheck(isAllCheck);
        total_price();
    }

    /**
     * Returns a JSON array of the checked item ids, for example [12,15], or an empty string when
     * none are checked, which delete_cart treats as nothing selected. Items are visited group by
     * group in adapter order.
     */
    public String getId_json() {

        list = new ArrayList<>();
        for (int i = 0; i < view.mAdapter().getData().size(); i++) {
            if (view.mAdapter().getData().get(i) instanceof CartLevelOne) {
                CartLevelOne item = (CartLevelOne) view.mAdapter().getData().get(i);
                for (int j = 0; j < item.getSubItems().size(); j++) {
                    if (item.getSubItem(j).isCheck()) {
                        list.add(item.getSubItem(j).getId());
                    }
                }
            }
        }
        return list.isEmpty() ? "" : new Gson().toJson(list);
    }

    /**
     * Sums price times amount over the checked items. Prices are strings parsed as float, so a
     * price that isn't a number throws NumberFormatException. For example, "12.5" × 2 plus "3" × 1
     * gives 28, shown as "28.00", and nothing checked gives "0.00".
     */
    public void total_price() {
        float price =0;
        for (int i = 0; i < view.mAdapter().getData().size(); i++) {
            if (view.mAdapter().getData().get(i) instanceof CartLevelOne) {
                CartLevelOne item = (CartLevelOne) view.mAdapter().getData().get(i);
                for (int j = 0; j < item.getSubItems().size(); j++) {
                    CartLevelTwo sub_item = item.getSubItems().get(j);
                    if (sub_item.isCheck()){
                        price+= Float.parseFloat(item.getSubItem(j).getPrice())*item.getSubItem(j).getAmount();
                    }
                }
            }
        }
        //保留二位小数点
        DecimalFormat df = new DecimalFormat("##0.00");
        // The pattern always writes two decimals and at least one integer digit, so 0.5 becomes
        // "0.50"; DecimalFormat rounds half-even by default.
        view.total_price(df.format(price));
    }

    @Override
    public void address_list(boolean isRequest) {
        // Always asks for page 0 with 10 entries, whatever page the view is on. It shows the
        // loading indicator rather than a state layout.
        model.address_list(0, 10, new Observer<List<AddressBean>>() {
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
