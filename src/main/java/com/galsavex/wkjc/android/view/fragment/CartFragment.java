/*
 * Shows the shopping cart as an expandable list of CartLevelOne groups holding CartLevelTwo items,
 * with select-all, a total price, quantity editing, deletion and ordering. Each onResume asks the
 * presenter for the list, and results come back through the CartContract.View callbacks such as
 * cart_list, edit_cart, total_price and address_list. Request inputs (item id, amount, page
 * offset, id_json) live in fields that are set just before the matching presenter call and are
 * exposed through same-named getters. The toolbar's right button toggles edit mode, which turns
 * the bottom button from ordering into deleting.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.CartAdapter;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.bean.CartBean;
import com.galsavex.wkjc.android.bean.CartLevelOne;
import com.galsavex.wkjc.android.bean.CartLevelTwo;
import com.galsavex.wkjc.android.contract.CartContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.CartPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.view.activity.AddressEditActivity;
import com.galsavex.wkjc.android.view.activity.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CartFragment extends BaseTitleFragment<CartContract.Presenter> implements CartContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.place_order_tv)
    TextView placeOrderTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CartAdapter mAdapter;
    /**
     * Id of the item row being edited, copied from CartLevelTwo.getId() right before
     * presenter.edit_cart and returned by id().
     */
    private int id;
    /**
     * Toggled by the toolbar's right button; decides whether place_order_tv deletes or orders.
     */
    private boolean isEdit = false;
    private boolean isAllCheck = false;
    /**
     * Replaced wholesale by each cart_list callback with the presenter's list of group and item
     * entities.
     */
    private List<MultiItemEntity> cart_list = new ArrayList<>();
    /**
     * An item offset, not a page index: each load-more adds 10 (0, 10, 20), and pull-to-refresh
     * and RefreshEvent set it back to 0.
     */
    private int page = 0;
    /**
     * Quantity to send with the next edit_cart request, returned by amount().
     */
    private int amount = 1;
    /**
     * Set from the presenter's current selection only when deleting, and returned by id_json().
     */
    private String id_json;

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected CartContract.Presenter initPresenter() {
        // Stored in the field as well as returned; the base onCreateView then assigns the same
        // object again.
        presenter = new CartPresenter(this);
        return presenter;
    }

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void address_list(List<AddressBean> address_list) {
        //没有地址
        if (address_list.isEmpty()){
            // Only the positive button opens AddressEditActivity; onAny also receives the negative
            // press, which just closes the dialog.
            new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("您当前尚未添加地址,请补充地址信息后再下单")
                    .positiveText("去添加")
                    .negativeText("再想想")
                    .negativeColor(getResources().getColor(R.color.dialog_orange_tv))
                    .positiveColor(getResources().getColor(R.color.dialog_orange_tv))
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (DialogAction.POSITIVE == which){
                                startActivity(new Intent(mActivity, AddressEditActivity.class));
                            }
                        }
                    })
                    .show();
        }else {
            // With at least one address, ordering goes ahead: type 1 and the presenter's current
            // selection as cid_json go to ConfirmOrderActivity.
            Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("cid_json",((CartPresenter)presenter).getId_json());
            startActivity(intent);
        }
    }

    @Override
    public int amount() {
        return amount;
    }

    @Override
    public String id_json() {
        return id_json;
    }

    @Override
    public void cart_list(List<CartBean> cart_list) {
        // initCartData turns the server beans into the adapter's multi-level entities, and
        // expandAll then shows every item under its group.
        this.cart_list = ((CartPresenter) presenter).initCartData(cart_list);
        mAdapter.setNewData(this.cart_list);
        mAdapter.expandAll();
        ((CartPresenter) presenter).total_price();
        // A fresh list starts with select-all unchecked. The bottom bar with the total and the
        // action button is hidden when there are no rows.
        isAllCheck = false;
        checkbox.setChecked(isAllCheck);
        bottomRl.setVisibility(mAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void edit_cart(int position, int amount) {
        // Only CartLevelTwo rows carry an amount. The row gets the amount sent with its request.
        if (mAdapter.getData().get(position) instanceof CartLevelTwo) {
            ((CartLevelTwo) mAdapter.getData().get(position)).setAmount(amount);
            mAdapter.notifyDataSetChanged();
            ((CartPresenter) presenter).total_price();
        }
    }

    @Override
    public void cart_delete() {
        // After a delete the cart is requested again, and the redraw arrives through cart_list.
        presenter.cart_list(false);
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void allCheck(boolean allCheck) {
        this.isAllCheck = allCheck;
        // Keeps both the box and isAllCheck in step when the presenter changes the overall
        // selection.
        checkbox.setChecked(allCheck);
    }

    @Override
    public CartAdapter mAdapter() {
        return mAdapter;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void total_price(String total_price) {
        totalPriceTv.setText(total_price);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after the first load page is 0; this request uses 10, and the next one uses 20.
        page += 10;
        presenter.cart_list(false);
    }

    @Override
    protected void onNetReload() {
        // Tapping a LoadSir status screen reloads with cart_list(true), the same call onResume
        // makes.
        presenter.cart_list(true);
    }

    @Override
    protected void initToolBar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(mActivity, toolbar);
        helper.showToolBarTitle("购物车");
        helper.showToolBarRightText("编辑", new CustomToolbarHelper.RightClick() {
            @Override
            public void rightClick() {
                // Edit mode only changes labels here; isEdit chooses the bottom button's action in
                // onViewClicked. placeOrderTv is bound by the time a click can occur, even though
                // initToolBar itself runs before binding.
                isEdit = !isEdit;
                helper.editToolBarRightText(isEdit ? "完成" : "编辑");
                placeOrderTv.setText(isEdit ? "删除" : "下单");
            }
        });
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Registered once per instance, since initViewsAndEvents only runs on first view creation.
        // Unregistration happens in the base onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread; the event restarts the
     * list from offset 0.
     */
    @Subscribe()
    public void onMainThreadEvent(EventClass.RefreshEvent event) {
        page = 0;
        presenter.cart_list(false);
    }

    @Override
    protected void initView() {
        initAdapter();
        // SmartRefreshLayout's own load-more is off; only its pull-to-refresh is used.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                presenter.cart_list(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including return from address editing or order confirmation,
        // without resetting page.
        presenter.cart_list(true);
    }

    private void initAdapter() {
        // Called from initView after ButterKnife binding, so recycler and checkbox are already
        // set.
        isAllCheck = false;
        checkbox.setChecked(isAllCheck);
        mAdapter = new CartAdapter(cart_list);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox_one:
                        //父项
                        CartLevelOne levelOne = (CartLevelOne) mAdapter.getData().get(position);
                        // The group's new state and its child items go to oneCheck, and the whole
                        // list is redrawn because many rows may change.
                        levelOne.setCheck(!levelOne.isCheck());
                        ((CartPresenter) presenter).oneCheck(levelOne.getSubItems(), levelOne.isCheck());
                        //重绘
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.checkbox_two:
                        //子项
                        CartLevelTwo two = (CartLevelTwo) mAdapter.getData().get(position);
                        // getParentPosition locates the owning group so twoCheck receives the
                        // group of the toggled item.
                        two.setCheck(!two.isCheck());
                        ((CartPresenter) presenter).twoCheck((CartLevelOne) mAdapter.getData().get(mAdapter.getParentPosition(two)));
                        //重绘
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.jia_tv:
                        // Only item rows have an amount. Example: amount 3 sends a request for 4,
                        // and the row changes only when edit_cart calls back.
                        if (mAdapter.getData().get(position) instanceof CartLevelTwo) {
                            CartLevelTwo twos = (CartLevelTwo) mAdapter.getData().get(position);
                            id = twos.getId();
                            amount = twos.getAmount() + 1;
                            presenter.edit_cart(position);
                        }
                        break;
                    case R.id.jian_tv:
                        if (mAdapter.getData().get(position) instanceof CartLevelTwo) {
                            CartLevelTwo twos = (CartLevelTwo) mAdapter.getData().get(position);
                            id = twos.getId();
                            amount = twos.getAmount();
                            // Quantity never drops below 1: amount 2 sends 1, while amount 1 shows
                            // a toast and sends nothing.
                            if (twos.getAmount() > 1) {
                                amount = twos.getAmount() - 1;
                                presenter.edit_cart(position);
                                Log.e("tyx", String.valueOf(position));
                            } else {
                                ToastUtils.showShort("不能再减啦~");
                            }
                        }

                        break;
                }
            }
        });
        // BaseQuickAdapter inflates an empty view given by layout id against its RecyclerView, so
        // binding must come before setEmptyView.
        mAdapter.bindToRecyclerView(recycler);
        mAdapter.setEmptyView(R.layout.empty_view);
        recycler.setAdapter(mAdapter);
        mAdapter.setListener(new CartAdapter.EditListener() {
            @Override
            public void ed_action_done(int amounts, int position) {
                // A quantity typed into the row's editor is sent as-is, through the same id and
                // amount fields the plus and minus buttons use.
                if (mAdapter.getData().get(position) instanceof CartLevelTwo) {
                    CartLevelTwo twos = (CartLevelTwo) mAdapter.getData().get(position);
                    id = twos.getId();
                    amount = amounts;
                    presenter.edit_cart(position);
                }
            }

            @Override
            public void ed_close() {
                // Closing the editor redraws all rows from the adapter data.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.checkbox, R.id.place_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips select-all, passes the new state to the presenter's allCheck, then redraws
            // every row.
            case R.id.checkbox:
                //全选
                isAllCheck = !isAllCheck;
                ((CartPresenter) presenter).allCheck(isAllCheck);

                //重绘
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.place_order_tv:
                // In edit mode the selection is copied to id_json before delete_cart, and the
                // cart_delete callback then reloads the list.
                if (isEdit) {
                    id_json = ((CartPresenter) presenter).getId_json();
                    presenter.delete_cart();
                } else {
                    //下单
                    if (TextUtils.isEmpty(((CartPresenter) presenter).getId_json())){
                        ToastUtils.showShort("请选择商品!");
                        return;
                    }
                    // An empty selection has already been turned away above; the address_list
                    // callback then opens either the add-address prompt or order confirmation.
                    presenter.address_list(true);
                }
                break;
        }
    }
}
