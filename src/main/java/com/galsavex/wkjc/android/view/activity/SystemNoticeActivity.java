/*
 * Shows system notices in a paged list with pull-to-refresh and load-more. page holds an offset
 * that the presenter reads through page(): refresh resets it to 0 and each load-more adds 10.
 * Results come back through notice_list and are merged into beanList by the base class's
 * initLoadMoreList. The first load and a network reload call the presenter with true, while
 * refresh and load-more pass false. A tap on the headline item opens NewsListActivity.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.SystemNoticeAdapter;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.contract.SystemNoticeContract;
import com.galsavex.wkjc.android.presenter.SystemNoticePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseTitleActivity<SystemNoticeContract.Presenter> implements SystemNoticeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Item offset rather than a page number: 0, then 10, 20 and so on after each load-more.
     */
    private int page = 0;
    /**
     * The backing list given to the adapter and passed to initLoadMoreList with each result.
     */
    private List<NoticeBean> beanList = new ArrayList<>();
    private SystemNoticeAdapter mAdapter;

    @Override
    protected int requestLayout() {

        return R.layout.activity_system_notice;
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
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Switches the base class's load service to the given state view, such as a loading or
        // error layout.
        loadService.showCallback(callbackClass);
    }

    @Override
    public void notice_list(List<NoticeBean> list) {
        // Hands the new items, the shared list, the adapter and the current offset to the base
        // class, which merges them for display.
        initLoadMoreList(list, beanList, mAdapter, page);
    }

    @Override
    protected SystemNoticeContract.Presenter initPresenter() {
        presenter = new SystemNoticePresenter(this);
        return presenter;
    }


    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(SystemNoticeActivity.this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("系统公告");
    }

    @Override
    protected void init() {
        // The adapter is built and attached before the first request, so notice_list always has an
        // adapter to fill.
        mAdapter = new SystemNoticeAdapter(beanList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to this recycler; onLoadMoreRequested runs when the list reaches its end.
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request because the presenter reads the offset through page():
                // a refresh always starts from 0.
                page = 0;
                presenter.notice_list(false);
            }
        });

        //第一次进入加载动画和进行网络请求
        presenter.notice_list(true);
    }



    @OnClick(R.id.head_line_tv)
    public void onViewClicked() {
        startActivity(new Intent(this, NewsListActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // The step matches a batch of 10 items. For example, after two load-mores page() returns
        // 20.
        page += 10;
        presenter.notice_list(false);
    }

    @Override
    protected void onNetReload(View v) {
        // Retries the first load after the error view's reload is triggered.
        presenter.notice_list(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}
