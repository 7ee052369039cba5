/*
 * Shows a pull-to-refresh, load-more list of MatureNewsBean rows under the title 会员成长, with the
 * work split between this view and MatureNewPresenter. init binds the adapter to beanList and
 * starts the first fetch. Pull-to-refresh resets page to 0 and each load-more request adds 10. The
 * presenter reads that offset back through page() and hands the rows to mature_news. The presenter
 * also drives toasts, load-state pages and the end of a refresh through the contract methods.
 */
package com.galsavex.wkjc.android.view.activity;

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
import com.galsavex.wkjc.android.adapter.MatureNewAdapter;
import com.galsavex.wkjc.android.bean.MatureNewsBean;
import com.galsavex.wkjc.android.contract.MatureNewsContract;
import com.galsavex.wkjc.android.presenter.MatureNewPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatureNewActivity extends BaseTitleActivity<MatureNewsContract.Presenter>
        implements MatureNewsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Offset that the presenter reads through page(). It starts at 0, returns to 0 on
     * pull-to-refresh and grows by 10 per load-more request, so after two load-more calls it is
     * 20.
     */
    private int page = 0;
    private MatureNewAdapter mAdapter;
    /**
     * Backing list passed both to the adapter in init and to initLoadMoreList with each batch, so
     * both work on the same rows.
     */
    private List<MatureNewsBean> beanList = new ArrayList<>();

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
    public void mature_news(List<MatureNewsBean> list) {
        // The current page is passed along with the rows, so page must already hold the offset
        // that was requested when this callback runs.
        initLoadMoreList(list, beanList, mAdapter, page);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected MatureNewsContract.Presenter initPresenter() {
        presenter = new MatureNewPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("会员成长");
    }

    @Override
    protected void init() {
        mAdapter = new MatureNewAdapter(beanList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Makes this activity the load-more listener for the list, so onLoadMoreRequested is
        // called when the user scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The offset is reset before the request so that the presenter, through page(),
                // asks for the first batch again.
                page = 0;
                presenter.mature_news(false);
            }
        });
        // The first fetch passes true, while pull-to-refresh and load-more pass false.
        presenter.mature_news(true);
    }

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
    public void onLoadMoreRequested() {
        // Moves the offset on by one batch of 10 before the request reads it through page().
        page += 10;
        presenter.mature_news(false);
    }

    @Override
    protected void onNetReload(View v) {
        // Called from the base class's reload hook after a load-state page; it repeats the load
        // with true, as in the first fetch.
        presenter.mature_news(true);
    }
}
