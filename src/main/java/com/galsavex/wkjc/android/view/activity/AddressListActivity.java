/*
 * Lists the addresses in pages, lets one be opened for editing, and hands a chosen one to
 * listeners of SelectAddressEvent. The presenter is asked for data via address_list and reads the
 * offset through page(). Results come back to address_list and are merged by
 * BaseActivity.initLoadMoreList, which decides clearing, appending and end of list. page is reset
 * to 0 by resume, pull-to-refresh and reload, and is advanced by 10 on load-more.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.AddressAdapter;
import com.galsavex.wkjc.android.bean.AddressBean;
import com.galsavex.wkjc.android.contract.AddressListContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.AddressListPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.CustomLoadMoreView;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseTitleActivity<AddressListContract.Presenter>
        implements AddressListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AddressAdapter mAdapter;
    /**
     * This is the offset of the first item requested, not a page number: 0, 10, 20 and so on,
     * matching the batch size of 10 that handleLoadMore checks.
     */
    private int page = 0;
    /**
     * This list is shared with the adapter, which is built on it and given it again by setNewData,
     * so positions from click callbacks index this list directly.
     */
    private List<AddressBean> beanList = new ArrayList<>();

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
    public void address_list(List<AddressBean> addressBeanList) {
        // Example: with page 10 and 3 new items, they are appended after the first 10 and
        // load-more ends. With page 0 and no items, the list is cleared and the empty view is
        // shown.
        initLoadMoreList(addressBeanList, beanList, mAdapter, page);
    }

    @Override
    public void showCallback(Class<? extends Callback> cls) {
        loadService.showCallback(cls);
    }

    @Override
    public void finishRefresh() {
        refresh.finishRefresh();
    }

    @Override
    protected AddressListContract.Presenter initPresenter() {
        presenter = new AddressListPresenter(this);
        return presenter;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("地址管理");
        // The add action opens the edit screen with no extras, so it starts in add mode with id 0.
        helper.showToolBarRightText("新增地址", new CustomToolbarHelper.RightClick() {
            @Override
            public void rightClick() {
                startActivity(new Intent(AddressListActivity.this, AddressEditActivity.class));
            }
        });
    }

    @Override
    protected void init() {
        mAdapter = new AddressAdapter(beanList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon among the row's children is handled; its intent carries
                // isEdit and the row's id.
                if (view.getId() == R.id.edit_iv) {
                    Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("id", beanList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Name and address are read from the row's displayed TextViews, so the event
                // carries the text as the adapter rendered it. The id and default state come from
                // the bean.
                EventBus.getDefault().post(new EventClass.SelectAddressEvent(
                        mAdapter.getData().get(position).getId(),
                        ((TextView) mAdapter.getViewByPosition(position, R.id.name_tv)).getText().toString(),
                        ((TextView) mAdapter.getViewByPosition(position, R.id.address_tv)).getText().toString(),
                        mAdapter.getData().get(position).getDefault_state()
                ));
                finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                presenter.address_list(false);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads from the first page on every resume, so changes made on the edit screen appear
        // when the user returns.
        page = 0;
        presenter.address_list(true);
        super.onResume();
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset advances by the batch size of 10. Once a short batch arrives, loadMoreEnd
        // stops the footer from requesting more.
        page += 10;
        presenter.address_list(false);
    }

    @Override
    protected void onNetReload(View view) {
        page = 0;
        presenter.address_list(true);
    }
}
