/*
 * Shows the 今日特价 goods in a two-column grid with pull-to-refresh and load-more paging, fed by
 * MoreSpecialGoodsPresenter. The presenter reads the offset through page() and returns each batch
 * through special_goods. That method merges the batch into goodsListBeans with the current offset.
 * Tapping a cell opens GoodsDetailActivity with that goods id. A new intent delivered to the
 * running activity restarts the list at offset 0.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.GoodsAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.MoreSpecialGoodsContract;
import com.galsavex.wkjc.android.presenter.MoreSpecialGoodsPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.GoodsItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MoreSpecialGoodsActivity extends BaseTitleActivity<MoreSpecialGoodsContract.Presenter>
        implements MoreSpecialGoodsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Adapter built in init over goodsListBeans; the click handler reads rows back from it by
     * position.
     */
    private GoodsAdapter mAdapter;
    private List<GoodsListBean> goodsListBeans = new ArrayList<>();
    /**
     * Offset that the presenter reads through page(). It is reset to 0 by pull-to-refresh and by a
     * new intent, and grows by 10 per load-more request, for example 0, 10, 20.
     */
    private int page = 0;

    @Override
    public void special_goods(List<GoodsListBean> list) {
        // The offset that produced this batch is passed along, so page must not change between the
        // request and this callback.
        initLoadMoreList(list, goodsListBeans, mAdapter, page);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected MoreSpecialGoodsContract.Presenter initPresenter() {
        presenter = new MoreSpecialGoodsPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("今日特价");
    }

    @Override
    protected void init() {
        mAdapter = new GoodsAdapter(goodsListBeans);
        // Two spans per row; the decoration below takes the same span count so that its spacing
        // matches the grid.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // 6 dp is converted to pixels with SizeUtils for the gap between cells.
        recycler.addItemDecoration(new GoodsItemDecoration(SizeUtils.dp2px(6), 2));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in the adapter's current data and sends its id under the
                // "id" extra, the key that the detail screen reads.
                startActivity(new Intent(MoreSpecialGoodsActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The offset is reset before the request so that the presenter starts again from
                // the first batch.
                page = 0;
                presenter.special_goods(false);
            }
        });
        // The initial load passes true, while pull-to-refresh and load-more pass false.
        presenter.special_goods(true);
    }

    @Override
    protected int requestLayout() {
        // This screen reuses the item_home layout, which must contain the refresh and recycler ids
        // that the binding looks up.
        return R.layout.item_home;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances by one batch of 10 before asking the presenter, which reads the new value
        // through page().
        page += 10;
        presenter.special_goods(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads from the first batch when the running activity receives a new intent.
        page = 0;
        presenter.special_goods(true);
    }
}
