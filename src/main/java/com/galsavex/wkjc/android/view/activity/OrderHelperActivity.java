/*
 * Shows order messages in a paged list with pull-to-refresh and load-more. The presenter reads the
 * shared offset through page() and returns each batch through order_msg_list, which passes it with
 * that offset to initLoadMoreList. Refresh and network reload reset the offset to 0. Load-more
 * raises it by 10 before asking again. Tapping any message opens the order screen without an
 * "index" extra, so that screen starts on its first tab.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.OrderHelperAdapter;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.contract.OrderHelperContract;
import com.galsavex.wkjc.android.presenter.OrderHelperPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderHelperActivity extends BaseTitleActivity<OrderHelperContract.Presenter>
implements OrderHelperContract.View,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The adapter shares the beans list with this class, so rows and click positions refer to the
     * same data.
     */
    private OrderHelperAdapter mAdapter;
    private List<OrderMsgBean> beans = new ArrayList<>();
    /**
     * Item offset for the next request: 0, then 10, 20 and so on, as the presenter reads it
     * through page().
     */
    private int page = 0;
    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void order_msg_list(List<OrderMsgBean> list) {
        // The offset goes along with the batch, so a batch at offset 0 can be handled apart from
        // an appended one.
        initLoadMoreList(list,beans,mAdapter,page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCallback(Class<? extends Callback> value) {
        loadService.showCallback(value);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected OrderHelperContract.Presenter initPresenter() {
        // The presenter is stored in the field as well as returned, because the refresh, load-more
        // and reload handlers use the field.
        presenter = new OrderHelperPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar mToolbar) {
        helper = new CustomToolbarHelper(this,mToolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("订单助手");
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_msg_recycler;
    }
    @Override
    protected void init() {
        mAdapter = new OrderHelperAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The load-more listener is attached with the recycler passed in, even though the adapter
        // is set on the recycler only on the next line.
        mAdapter.setOnLoadMoreListener(this,recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Every row opens the same order screen; the row's data is not passed along.
               startActivity(new Intent(OrderHelperActivity.this,OrderActivity.class));
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset must come before the request, or the refresh would fetch from the last
                // load-more offset.
                page = 0;
                presenter.order_msg_list(false);
            }
        });
        // The initial load is the only one besides network reload that passes true; refresh and
        // load-more pass false.
        presenter.order_msg_list(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the window forward by 10 before the request, for example from 0 to 10 after the
        // first batch.
        page+=10;
        presenter.order_msg_list(false);
    }

    /**
     * Reload repeats the first load, from offset 0.
     */
    @Override
    protected void onNetReload(View v) {
        page = 0;
        presenter.order_msg_list(true);
    }
}
