/*
 * Shows a paged list of RemindBean items with pull-to-refresh and load-more, fetched through
 * RemindPresenter. The presenter reads the shared page field through page(), so each trigger sets
 * page before calling remind_list. init and onNewIntent pass true to remind_list, while
 * pull-to-refresh and load-more pass false. Results come back through remind_list and go to the
 * base class helper together with the current page. finishRefresh ends the pull-to-refresh
 * animation.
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
import com.galsavex.wkjc.android.adapter.RemindAdapter;
import com.galsavex.wkjc.android.bean.RemindBean;
import com.galsavex.wkjc.android.contract.RemindContract;
import com.galsavex.wkjc.android.presenter.RemindPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends BaseTitleActivity<RemindContract.Presenter> implements RemindContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private RemindAdapter mAdapter;
    private List<RemindBean> beans = new ArrayList<>();
    /**
     * Shared paging state read by the presenter via page(). It is 0 on the first load, after a
     * pull-to-refresh and after a new intent, and only load-more moves it forward.
     */
    private int page = 0;

    @Override
    protected int requestLayout() {
        return R.layout.activity_msg_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void remind_list(List<RemindBean> remindBeans) {
        // The beans list passed here is the same list the adapter was constructed over in init,
        // and the page value tells the helper which request these results answer.
        initLoadMoreList(remindBeans, beans, mAdapter, page);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected RemindContract.Presenter initPresenter() {
        return presenter = new RemindPresenter(this);
    }

    @Override
    protected void init() {
        // Bound views already exist when init runs, so the adapter can be built and attached here
        // before any data arrives.
        mAdapter = new RemindAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The activity itself is the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped item's getGid() value as the "id" extra, read
                // from the adapter's current data at that position.
                startActivity(new Intent(RemindActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getGid()));

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page must be reset before the call because the presenter reads it back through
                // page() while building the request.
                page = 0;
                presenter.remind_list(false);
            }
        });

        // Initial load once the adapter and listeners are in place.
        presenter.remind_list(true);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // helper is a field of the base class. Back navigation and the title are set through it.
        helper = new CustomToolbarHelper(this,toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("到货提醒");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is an item offset, advanced by one page of 10 items
        page += 10;
        presenter.remind_list(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The list reloads from the first page.
        page = 0;
        presenter.remind_list(true);
    }
}
