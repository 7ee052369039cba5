/*
 * Shows a paged news list that loads more as the user scrolls and reloads on pull-to-refresh. The
 * presenter asks the activity for its offset through page() and hands each batch back through
 * news_list, which goes through initLoadMoreList together with the same offset. The offset in page
 * is shared state between the refresh listener, the load-more callback and the presenter. It is
 * reset to 0 before a refresh and raised by 10 before each further fetch. Tapping a row opens the
 * detail screen for that row's id.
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
import com.galsavex.wkjc.android.adapter.MsgAdapter;
import com.galsavex.wkjc.android.bean.NewsListBean;
import com.galsavex.wkjc.android.contract.NewsListContract;
import com.galsavex.wkjc.android.presenter.NewsListPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screen acts as the contract's view for its presenter and as the adapter's load-more
 * listener, so both the network results and the scroll trigger come back into this class.
 */
public class NewsListActivity extends BaseTitleActivity<NewsListContract.Presenter>
implements NewsListContract.View,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MsgAdapter msgAdapter;
    /**
     * Offset sent to the presenter, not a page number: 0 for the first batch, then 10, 20 and so
     * on after each load-more request.
     */
    private int page = 0;
    /**
     * The adapter is built on this same list instance in init, so changes to it show up in the
     * adapter's rows.
     */
    private List<NewsListBean> beans = new ArrayList<>();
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
    public void news_list(List<NewsListBean> list) {
        // The current offset is passed along with the batch, so the handling can tell a first
        // batch (page 0) from an appended one.
        initLoadMoreList(list,beans,msgAdapter,page);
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
    protected NewsListContract.Presenter initPresenter() {
        // The presenter field is set here as well as returned, so the listeners in init can call
        // it directly.
        presenter = new NewsListPresenter(this);
        return presenter;
    }

    @Override
    protected void init() {
        msgAdapter = new MsgAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        recycler.setAdapter(msgAdapter);
        msgAdapter.setLoadMoreView(new CustomLoadMoreView());
        msgAdapter.setOnLoadMoreListener(this,recycler);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The position indexes beans directly, which holds because the adapter was built on
               // that same list.
               startActivity(new Intent(NewsListActivity.this,NewsDetailActivity.class).putExtra("id",beans.get(position).getId()));
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The offset must be back at 0 before the call, because the presenter reads it
                // through page() when it builds the request.
                page = 0;
                presenter.news_list(false);
            }
        });
        // The first load is the only call made with true; refresh and load-more both pass false.
        presenter.news_list(true);
    }
    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this,toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("头条列表");
    }
    @Override
    protected int requestLayout() {
        return R.layout.activity_refresh_recycler;
    }
    @Override
    public void onLoadMoreRequested() {
        // The offset grows by 10 before the request, so the presenter reads the next window, for
        // example 10 after the first batch.
        page+=10;
        presenter.news_list(false);
    }
}
