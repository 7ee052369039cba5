/*
 * Base for screens built around an optional presenter. onCreate fixes portrait orientation, sets
 * the layout, wraps it with LoadSir, styles the status bar, creates the presenter, binds views,
 * then calls init and initToolbar in that order. onDestroy detaches the presenter, unregisters
 * from EventBus if registered, releases ImmersionBar and unbinds the views. The class also holds a
 * shared loading dialog and the paging helpers that merge batches of 10 into an adapter's list.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.LoadingWaitDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity {

    public P presenter;
    public CustomToolbarHelper helper;
    private LoadingWaitDialog dialog;
    private Unbinder unbinder;
    public LoadService loadService;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //默认竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (requestLayout() != 0) {
            setContentView(requestLayout());
        }
        initLoadSir();
        setStatusBar();
        // The presenter is created before binding and before init, so init can use both the
        // presenter and the bound views.
        presenter = initPresenter();
        unbinder = ButterKnife.bind(this);
        init();
        initToolbar();
    }

    protected abstract P initPresenter();

    protected abstract int requestLayout();

    protected abstract void init();

    protected void initToolbar() {
    }

    private void initLoadSir() {
        // LoadSir wraps the activity's content here, and its reload callback forwards to
        // onNetReload.
        loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                onNetReload();
            }
        });
    }

    protected void onNetReload() {

    }

    /**
     * 显示加载框
     *
     * @param msg 加载框上面的文字
     */
    public void showDialog(String msg) {
        // The dialog is built once with the first message. Later calls reuse it, so a different
        // msg is ignored after the first show.
        if (dialog == null) {
            dialog = new LoadingWaitDialog(this, msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * 隐藏加载框
     **/
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detattch();
            presenter = null;
        }
        // Subclasses that register in init, as the address form does for location events, need not
        // unregister themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ImmersionBar.with(this).destroy();
        unbinder.unbind();
    }

    /**
     * 设置沉浸式状态栏
     */
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    public void initLoadMoreList(List newList, List oldList,
                                 BaseQuickAdapter adapter, int page) {
        // A null list counts as empty.
        if (newList != null && newList.size() > 0) {
            handleLoadMore(newList, oldList, adapter, page);
        } else {
            if (page == 0) {
                oldList.clear();
                adapter.setEmptyView(R.layout.empty_view);
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void handleLoadMore(List newList, List oldList,
                               BaseQuickAdapter adapter, int page) {
        if (page == 0) {
            oldList.clear();
        }
        oldList.addAll(newList);
        adapter.setNewData(oldList);
        // A batch shorter than 10 means there is no more data: 10 items keep load-more armed,
        // while 9 end it.
        if (newList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }


}
