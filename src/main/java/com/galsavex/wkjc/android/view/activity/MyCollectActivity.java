/*
 * Lists the user's collected goods (我的收藏) with pull-to-refresh, load-more paging and deletion
 * through a confirmation dialog, backed by MyCollectPresenter. init only wires the views, and the
 * list is fetched from onResume, so it reloads at offset 0 each time the screen comes back to the
 * front. A delete tap stores the row id in gid, which gid() returns, and confirming calls
 * edit_collect. When edit_succeed is called, the list reloads from the start. The presenter reads
 * the offset through page() and returns rows to collect_list.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.MyCollectAdapter;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.contract.MyCollectContract;
import com.galsavex.wkjc.android.presenter.MyCollectPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseTitleActivity<MyCollectContract.Presenter>
        implements MyCollectContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Offset: 0 on refresh, network reload, resume and after a deletion, plus 10 per load more.
     */
    private int page = 0;
    /**
     * Id of the row whose delete button was tapped last. It is set before the dialog opens and
     * exposed through gid().
     */
    private int gid;
    private MyCollectAdapter mAdapter;
    /**
     * Backing list shared by the adapter and initLoadMoreList.
     */
    private List<GoodsListBean> beans = new ArrayList<>();

    @Override
    public void showLoading() {
        // Unlike the other list screens here, this one shows a blocking dialog while the presenter
        // reports loading.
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
    public void edit_succeed() {
        // After a deletion the offset goes back to 0, so the list is reloaded from the first batch
        // instead of continuing at the old offset.
        page = 0;
        presenter.collect_list(false);
    }

    @Override
    public int gid() {
        return gid;
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public void collect_list(List<GoodsListBean> list) {
        // Merges the batch with the current offset, which must still match the request that
        // produced it.
        initLoadMoreList(list, beans, mAdapter, page);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected MyCollectContract.Presenter initPresenter() {
        presenter = new MyCollectPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("我的收藏");
    }

    @Override
    protected void init() {
        mAdapter = new MyCollectAdapter(beans);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Padding of 14 dp is converted to pixels for the gap between rows.
        recycler.addItemDecoration(new SimplePaddingDecoration(SizeUtils.dp2px(14)));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        // Child clicks are told apart by view id, so btnDelete and content must be registered as
        // clickable children in MyCollectAdapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnDelete:
                        // The id is saved before the dialog opens because the dialog callback only
                        // gets the button, not the row.
                        gid = mAdapter.getData().get(position).getId();
                        showDeleteDialog();
                        break;
                    case R.id.content:
                        // Only a row whose getShelf() returns 1 opens the detail screen; tapping
                        // the content of any other row does nothing.
                        if (mAdapter.getData().get(position).getShelf() == 1) {
                            startActivity(new Intent(MyCollectActivity.this, GoodsDetailActivity.class)
                                    .putExtra("id", mAdapter.getData().get(position).getId()));
                        }
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0 and passes false, as load-more and the
                // post-delete reload do.
                page = 0;
                presenter.collect_list(false);
            }
        });
    }

    @Override
    protected void onResume() {
        // Also runs after init on the first start, so this is where the first fetch happens.
        super.onResume();
        // The reset keeps a return from another screen from paging on from a stale offset, for
        // example 30 after three load-more calls.
        page = 0;
        presenter.collect_list(true);
    }

    private void showDeleteDialog() {
        new MaterialDialog.Builder(this)
                .content("是否确认删除?")
                .positiveText("删除")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.dialog_orange_tv))
                .positiveColor(getResources().getColor(R.color.dialog_orange_tv))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            presenter.edit_collect();
                        }
                    }
                }).show();
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_refresh_recycler;
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves on one batch of 10; the presenter reads the new value through page().
        page += 10;
        presenter.collect_list(false);
    }

    @Override
    protected void onNetReload(View v) {
        // The reload from a load-state page starts over at offset 0 with true, like onResume.
        page = 0;
        presenter.collect_list(true);
    }
}
