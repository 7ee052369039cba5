/*
 * Builds a fragment view once and reloads its data lazily. On the first onCreateView it builds
 * content from a View or layout id and wraps it in a LoadSir layout. It then calls initData,
 * initPresenter, ButterKnife binding, initView, initViewsAndEvents and initToolBar, in that order.
 * Later calls return the same cached wrapper. onViewCreated and setUserVisibleHint feed one gate
 * that calls onLazyLoad once the view exists and the fragment is visible, while paging helpers
 * fill a BaseQuickAdapter and one loading dialog is shown on demand.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.LoadingWaitDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载Fragment
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment {
    /**
     * Created on the first onCreateView. Its load layout, not mRootView, is what onCreateView
     * returns, so showCallback status screens can take the content's place.
     */
    public LoadService loadService;
    /**
     * Cached across view recreation: onCreateView builds only while it is null, and only onDestroy
     * clears it.
     */
    protected View mRootView;
    protected Activity mActivity;
    protected boolean isVisibleToUser;
    /**
     * Set by loadData and never cleared here, so onLazyLoad runs at most once per fragment
     * instance.
     */
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;
    public P presenter;
    private Unbinder unbinder;
    private LoadingWaitDialog dialog;
    public CustomToolbarHelper helper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = createContentView(container);
            initLoadSir();

            initData(getArguments());
            presenter = initPresenter();
            // Binding comes before initView and initViewsAndEvents so those hooks can use
            // @BindView fields; initData and initPresenter run earlier and cannot.
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
            initViewsAndEvents(mRootView);
            initToolBar();
        }else {
            // A view can have only one parent. The cached LoadSir wrapper, which holds the root,
            // must leave its old parent before it is returned, or adding it again throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) loadService.getLoadLayout().getParent();
            if (parent != null){
                parent.removeView(loadService.getLoadLayout());
            }
            return loadService.getLoadLayout();
        }
        return loadService.getLoadLayout();
    }

    protected void initToolBar() {

    }
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: in a pager, setUserVisibleHint(true) arriving before the view exists does
        // nothing; this call then meets all three conditions and triggers onLazyLoad.
        isViewInitiated = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint only records state; because isDataInitiated stays set, becoming visible
        // again does not load a second time.
        this.isVisibleToUser = isVisibleToUser;
        loadData();
    }

    private void initLoadSir() {
        // Tapping a LoadSir status screen calls this listener, which forwards to onNetReload for
        // subclasses to re-request.
        loadService = LoadSir.getDefault().register(mRootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload();
            }
        });
    }

    /**
     * 网络重新加载
     */
    protected void onNetReload() {
    }

    private void loadData() {
        // If setUserVisibleHint(true) never arrives, isVisibleToUser stays false and onLazyLoad
        // never runs.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {

    }

    protected void initViewsAndEvents(View view) {

    }

    protected void initData(Bundle arguments) {

    }

    private View createContentView(ViewGroup container) {
        Object contentObj = setLayoutResourceId();
        View contentView = null;
        // setLayoutResourceId may return a ready View or a layout id. An id is inflated against
        // container without attaching, because LoadSir takes the view instead. Any other value
        // leaves contentView null.
        if (contentObj instanceof View) {
            contentView = (View) contentObj;
        } else if (contentObj instanceof Integer) {
            contentView = getLayoutInflater().inflate((Integer) contentObj, container, false);

        }
        if (contentView == null) {
            new IllegalArgumentException("getContentLayout must View or LayoutId");
        }

        return contentView;
    }

    protected abstract P initPresenter();

    protected abstract Object setLayoutResourceId();

    /**
     * Returns null before the root view exists. The lookup is unchecked, so asking for the wrong
     * type fails at the caller.
     */
    protected <T extends View> T findViewById(int resId) {
        if (mRootView == null) {
            return null;
        } else {
            return mRootView.findViewById(resId);
        }
    }

    @Override
    public void onDestroy() {
        // The view and activity are released here rather than in onDestroyView, because mRootView
        // is meant to outlive view recreation.
        // The presenter, the EventBus registration and the bound fields go with them, as a
        // recreated view reuses them with the cached root.
        if (presenter != null){

            presenter.detattch();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null){
            unbinder.unbind();
        }
        mActivity = null;
        mRootView = null;
        super.onDestroy();
    }

    public void initLoadMoreList(List items, List data, BaseQuickAdapter adapter,int page){
        // Example: page 0 with no items clears data and shows empty_view; an empty later page only
        // marks load-more as finished.
        if (items != null && items.size()>0){
            handleLoadMore(items,data,adapter,page);
        }else {
            if (page == 0){
                data.clear();
                    adapter.setEmptyView(R.layout.empty_view);
                    adapter.notifyDataSetChanged();

            }else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void initLoadHeadMoreList(List items, List data, BaseQuickAdapter adapter,int page){
        if (items != null && items.size()>0){
            handleLoadMore(items,data,adapter,page);
        }else {
            if (page == 0){
                data.clear();
                // The one difference from initLoadMoreList: headers stay visible together with the
                // empty view.
                adapter.setHeaderAndEmpty(true);

                    adapter.setEmptyView(R.layout.empty_view);
                    adapter.notifyDataSetChanged();

            }else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void handleLoadMore(List items, List data, BaseQuickAdapter adapter,int page){
        // Page 0 is a fresh load that drops old rows; any other page appends. Example: 25 rows
        // held plus page 2 with 4 items gives 29 rows.
        if (page == 0){
            data.clear();
        }
        data.addAll(items);
        adapter.setNewData(data);
        // Fewer than 10 new items counts as the last page: 7 items ends load-more, while 10 keep
        // it open. items must be non-null, which the callers above ensure.
        if (items.size()<10){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    public void showDialog(String message){
        // Built once, with the first message and mActivity, so later messages are not applied. It
        // cannot be cancelled by the user and stays until dialogDismiss.
        if (dialog == null){
            dialog = new LoadingWaitDialog(mActivity, message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
    }
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
