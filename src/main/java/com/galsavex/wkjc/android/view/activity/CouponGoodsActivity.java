/*
 * Lists the goods a coupon applies to, using the coupon id passed in the "id" extra, with paging
 * by offset. init and onNetReload request with true, load-more requests with false. The presenter
 * reads page() and id(), and the result returns through coupon_goods into initLoadMoreList.
 * Tapping an item opens its detail screen only when its shelf value is 1.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.CouponGoodsAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.CouponGoodsContract;
import com.galsavex.wkjc.android.presenter.CouponGoodsPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsActivity
        extends BaseTitleActivity<CouponGoodsContract.Presenter>
        implements CouponGoodsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * page is an item offset stepped by 10. id is the coupon id, which stays 0 when the extra is
     * missing.
     */
    private int
            page =
            0,
            id;
    private List<GoodsListBean>
            listBeans =
            new ArrayList<>();
    private CouponGoodsAdapter
            mAdapter;
    @BindView(R.id.recycler)
    RecyclerView
            recycler;

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int page() {
        return page;
    }


    @Override
    public int id() {
        return id;
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void coupon_goods(List<GoodsListBean> list) {
        initLoadMoreList(list, listBeans, mAdapter, page);
    }

    @Override
    protected CouponGoodsContract.Presenter initPresenter() {
        return presenter = new CouponGoodsPresenter(this);
    }

    @Override
    protected int requestLayout() {
        return R.layout.actiivty_recycler;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("适用商品");
    }

    @Override
    protected void init() {
        // Must be read before the first request, because the presenter pulls it through id().
        id = getIntent().getIntExtra("id", id);
        mAdapter = new CouponGoodsAdapter(listBeans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int
                    position) {
                // Items whose shelf is not 1 ignore taps.
                if (mAdapter.getData().get(position).getShelf() == 1) {
                    startActivity(new Intent(CouponGoodsActivity.this, GoodsDetailActivity.class)
                            .putExtra("id",
                                    mAdapter.getData().get(position).getId()));
                }
            }
        });
        presenter.coupon_goods(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the offset forward by one page of 10 before requesting more.
        page += 10;
        presenter.coupon_goods(false);
    }

    @Override
    protected void onNetReload(View v) {
        // A reload returns to offset 0 and repeats the initial request.
        page = 0;
        presenter.coupon_goods(true);
    }


}
