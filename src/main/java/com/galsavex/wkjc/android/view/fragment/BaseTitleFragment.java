/*
 * Runs the same lazy-loading lifecycle as BaseFragment, but puts the content inside a toolbar
 * shell. createContentView inflates activity_title, passes its Toolbar to initToolBar and adds the
 * subclass content to fl_content at full size. The shell becomes mRootView, is wrapped by LoadSir
 * and is reused by later onCreateView calls. onLazyLoad fires once, after the view exists and the
 * fragment is visible. Paging helpers treat fewer than 10 new items as the last page, and one
 * non-cancelable loading dialog is shown on demand.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public abstract class BaseTitleFragment<P extends IBasePresenter> extends Fragment {
    public LoadService loadService;
    /**
     * Holds the whole shell, toolbar included, so findViewById and ButterKnife bindings reach both
     * the toolbar and the content.
     */
    protected View mRootView;
    protected Activity mActivity;
    protected boolean isVisibleToUser;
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
            // Binding against the shell comes before initView and initViewsAndEvents, so both
            // hooks see bound fields.
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
            initViewsAndEvents(mRootView);
        }else {
            // The cached LoadSir wrapper, which holds the shell, must leave its previous parent
            // before it is returned again.
            ViewGroup parent = (ViewGroup) loadService.getLoadLayout().getParent();
            if (parent != null){
                parent.removeView(loadService.getLoadLayout());
            }
            return loadService.getLoadLayout();
        }
        return loadService.getLoadLayout();
    }

    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        // onLazyLoad fires on whichever comes second, this call or setUserVisibleHint(true), and
        // only the first time.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData();
    }

    private void initLoadSir() {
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
        // isDataInitiated is never reset here, so hiding and showing the fragment again does not
        // reload.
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
        // The shell is inflated without attaching; LoadSir wraps it, and onCreateView returns that
        // wrapper.
        View view = getLayoutInflater().inflate(R.layout.activity_title, container, false);
        FrameLayout layout = view.findViewById(R.id.fl_content);
        Toolbar toolbarView = view.findViewById(R.id.toolbar);
        // initToolBar runs here, before initData, initPresenter and ButterKnife binding. mActivity
        // is already set from onAttach, but presenter and bound fields are still null, so only
        // listeners that fire later may use them.
        initToolBar(toolbarView);
        if (contentObj instanceof View) {
            contentView = (View) contentObj;
        } else if (contentObj instanceof Integer) {
            // container only supplies layout params here; the inflated content is added to
            // fl_content below.
            contentView = getLayoutInflater().inflate((Integer) contentObj, container, false);
        }
        if (contentView == null) {
            new IllegalArgumentException("getContentLayout must View or LayoutId");
        }
        // When no content was produced, fl_content stays empty and the toolbar-only shell is still
        // returned.
        if (contentView != null) {
            layout.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        return view;
    }

    protected void initToolBar(Toolbar toolbar) {

    }
    protected abstract P initPresenter();

    protected abstract Object setLayoutResourceId();

    protected <T extends View> T findViewById(int resId) {
        if (mRootView == null) {
            return null;
        } else {
            return mRootView.findViewById(resId);
        }
    }

    @Override
    public void onDestroy() {
        // References are kept through onDestroyView so the shell can be reused.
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
        // Example: page 0 with no items clears data and shows empty_view; an empty later page just
        // ends load-more.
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

    public void handleLoadMore(List items, List data, BaseQuickAdapter adapter,int page){
        // Page 0 replaces the held rows, other pages append. Then 6 new items mark the end, while
        // exactly 10 keep load-more open.
        if (page == 0){
            data.clear();
        }
        data.addAll(items);
        adapter.setNewData(data);
        if (items.size()<10){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    public void showDialog(String message){
        // Created once with the first message and reused, so later messages are not shown.
        // Cancelling by touch outside or back is turned off.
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
