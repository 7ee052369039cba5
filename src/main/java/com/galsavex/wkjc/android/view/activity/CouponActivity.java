/*
 * Shows a paged coupon list in three tabs: the coupon centre, a points-exchange list and the
 * user's own coupons. setSelect, the refresh listener, onNetReload, onLoadMoreRequested and
 * draw_coupon all work through the shared fields page and integralType. They set those fields
 * first and then call presenter.coupon_center or presenter.my_coupon, which reads them back
 * through page() and integral(). Each result list goes to coupon_center and is merged by
 * initLoadMoreList. When the screen is opened with goods_json, choosing a coupon posts a
 * MyCouponEvent on EventBus and closes the screen.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.CouponAdapter;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.contract.CouponContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.CouponPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponActivity
        extends BaseTitleActivity<CouponContract.Presenter>
        implements
        CouponContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private CouponAdapter
            mAdapter;
    /**
     * Backing list handed to CouponAdapter in init, so the adapter and initLoadMoreList work on
     * this same instance.
     */
    private List<CouponBean>
            beans =
            new ArrayList<>();
    /**
     * page is an item offset: reset to 0 on reload and raised by 10 per load-more. integralType is
     * the selected tab (0, 1 or 2). integral holds the points cost of the last coupon drawn. index
     * is the tab to open first.
     */
    private int
            page =
            0,
            integralType =
            0,
            integral, index = 0;
    private String
            goods_json;
    private float
            goods_price;
    /**
     * True when the last drawn coupon costs points, so draw_coupon knows to deduct them.
     */
    private boolean
            flag;
    @BindView(R.id.coupon_center_tv)
    TextView
            couponCenterTv;
    @BindView(R.id.points_exchange_tv)
    TextView
            pointsExchangeTv;
    @BindView(R.id.my_coupon_tv)
    TextView
            myCouponTv;
    @BindView(R.id.my_integral_tv)
    TextView
            myIntegralTv;
    @BindView(R.id.recycler)
    RecyclerView
            recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout
            refresh;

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
    public int page() {
        return page;
    }

    /**
     * Returns the selected tab (integralType), not the points value held in integral.
     */
    @Override
    public int integral() {
        return integralType;
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    /**
     * Maps a null or empty goods_json to "", so callers never receive null.
     */
    @Override
    public String goods_json() {
        return TextUtils.isEmpty(goods_json) ? "" : goods_json;
    }


    @Override
    public float goods_price() {
        return goods_price;
    }


    @Override
    public void coupon_center(List<CouponBean> list) {
        initLoadMoreList(list, beans, mAdapter, page);
    }


    @Override
    public void draw_coupon() {
        if (flag) {
            SpHelper.
                    saveIntegral(String.valueOf(Float.parseFloat(SpHelper.getIntegral()) -
                            integral));
            myIntegralTv.setText("我的积分数:" + SpHelper.getIntegral());
        }
        // Reloads the current tab from offset 0, using the same branch as refresh and reload.
        page = 0;
        if (integralType != 2) {
            presenter.coupon_center(false);
        } else {
            presenter.my_coupon(false);
        }
    }


    @Override
    protected CouponContract.Presenter initPresenter() {
        return presenter = new CouponPresenter(this);
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarTitle("领券中心");
        helper.showToolBarLeftBack();
    }

    @Override
    protected void init() {
        // Each extra keeps the field's current value when absent, so a missing "index" opens tab
        // 0.
        index = getIntent().getIntExtra("index", index);
        goods_json = getIntent().getStringExtra("goods_json");
        goods_price = getIntent().getFloatExtra("total_price", goods_price);
        // Only in order mode does the toolbar get a right action. It posts MyCouponEvent(0, 0) and
        // closes the screen.
        if (getIntent().getBooleanExtra("isOrder", false)) {
            helper.showToolBarRightText("不使用", new CustomToolbarHelper.RightClick() {
                @Override
                public void rightClick() {
                    EventBus.getDefault().post(new EventClass.MyCouponEvent(0, 0));
                    finish();
                }
            });
        }

        myIntegralTv.setText("我的积分数:" + SpHelper.getIntegral());
        mAdapter = new CouponAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(
                new SimplePaddingDecoration(SizeUtils.dp2px(10)));
        recycler.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.get_tv:
                        // flag and integral must be set before draw_coupon is requested, because
                        // the draw_coupon callback reads them.
                        flag = mAdapter.getData().get(position).getIntegral() != 0;
                        integral = mAdapter.getData().get(position).getIntegral();
                        presenter.draw_coupon(mAdapter.getData().get(position).getId());
                        break;
                    case R.id.coupon_goods_ll:
                        // Type 3 coupons get a dialog instead of a goods list. This branch passes
                        // getId, while my_coupon_goods_ll passes getCoupon_id.
                        if (mAdapter.getData().get(position).getCoupon_type() == 3) {
                            showContentDialog("该券全场通用哦", "提示");
                        } else {
                            startActivity(new Intent(CouponActivity.this, CouponGoodsActivity.class)
                                    .putExtra("id",
                                            mAdapter.getData().get(position).getId()));
                        }
                        break;
                    case R.id.use_tv:
                        // With no goods_json, the coupon's goods are listed. Otherwise the coupon
                        // id and its cut_money, parsed as a float, go back over EventBus and the
                        // screen closes.
                        if (TextUtils.isEmpty(goods_json)) {
                            startActivity(new Intent(CouponActivity.this, CouponGoodsActivity.class)
                                    .putExtra("id",
                                            mAdapter.getData().get(position).getCoupon_id()));
                        } else {
                            EventBus.getDefault().post(new EventClass.MyCouponEvent(mAdapter
                                    .getData().get
                                    (position).getId(), Float.parseFloat(mAdapter.getData().get
                                    (position)
                                    .getCut_money())));
                            finish();
                        }
                        break;
                    case R.id.caption_tv:
                        showContentDialog(mAdapter.getData().get(position).getCaption(), "使用说明");
                        break;
                    case R.id.my_coupon_goods_ll:
                        if (mAdapter.getData().get(position).getCoupon_type() == 3) {
                            showContentDialog("该券全场通用哦", "提示");
                        } else {
                            startActivity(new Intent(CouponActivity.this, CouponGoodsActivity.class)
                                    .putExtra("id",
                                            mAdapter.getData().get(position).getCoupon_id()));
                        }
                        break;
                }
            }
        });
        // Pull-to-refresh restarts the current tab at offset 0.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                if (integralType != 2) {
                    presenter.coupon_center(false);
                } else {
                    presenter.my_coupon(false);
                }
            }
        });
        setSelect(index);
    }

    @OnClick({R.id.coupon_center_tv, R.id.my_coupon_tv, R.id.points_exchange_tv})
    public void onViewClicked(View view) {
        // Tab views map to indexes out of layout order: points exchange is 1 and my coupons is 2.
        switch (view.getId()) {
            case R.id.coupon_center_tv:
                setSelect(0);
                break;
            case R.id.my_coupon_tv:
                setSelect(2);
                break;
            case R.id.points_exchange_tv:
                setSelect(1);
                break;
        }
    }

    /**
     * The parameter shadows the index field. Every tab text is reset to one colour first and then
     * the chosen tab is highlighted. For an index outside 0–2 only the reset happens: integralType
     * keeps its value and nothing is requested.
     */
    private void setSelect(int index) {
        page = 0;
        couponCenterTv.setTextColor(getResources().getColor(R.color.nine));
        pointsExchangeTv.setTextColor(getResources().getColor(R.color.nine));
        myCouponTv.setTextColor(getResources().getColor(R.color.nine));
        switch (index) {
            case 0:
                couponCenterTv.setTextColor(getResources().getColor(R.color.three));
                integralType = 0;
                presenter.coupon_center(false);
                break;
            case 1:
                pointsExchangeTv.setTextColor(getResources().getColor(R.color.three));
                integralType = 1;
                presenter.coupon_center(false);
                break;
            case 2:
                myCouponTv.setTextColor(getResources().getColor(R.color.three));
                integralType = 2;
                presenter.my_coupon(false);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the offset by one page of 10. After two load-mores, page is 20.
        page += 10;
        if (integralType != 2) {
            presenter.coupon_center(false);
        } else {
            presenter.my_coupon(false);
        }
    }

    @Override
    protected void onNetReload(View v) {
        page = 0;
        if (integralType != 2) {
            presenter.coupon_center(false);
        } else {
            presenter.my_coupon(false);
        }
    }

    /**
     * Shows a plain dialog with a single acknowledge button.
     */
    private void showContentDialog(String content, String title) {
        new MaterialDialog.Builder(this)
                .title(title).
                content(content)
                .positiveColor(getResources().getColor(R.color.orange))
                .positiveText("知道了")
                .show();
    }
}
