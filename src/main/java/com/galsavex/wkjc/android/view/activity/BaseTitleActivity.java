/*
 * Base activity for titled screens: onCreate inflates a shared frame holding a toolbar and a
 * content FrameLayout, puts the subclass layout from requestLayout() into that frame, binds views
 * and wraps the content in a LoadSir service, then creates the presenter and finally calls init().
 * Subclasses hook in through initToolbar, which runs during that build and before init, and
 * through onNetReload, which the load service calls on a retry tap. onDestroy detaches the
 * presenter, unregisters from EventBus when registered, and releases the status bar and the view
 * bindings. The list helpers merge one page of results into a BaseQuickAdapter and choose between
 * empty view, more pages and end of list.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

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

public abstract class BaseTitleActivity<P extends IBasePresenter> extends AppCompatActivity {

    /**
     * Set from initPresenter() before init() runs, and cleared in onDestroy after detaching.
     */
    public P presenter;

    protected View rootView;

    protected abstract P initPresenter();

    protected abstract void init();

    protected abstract int requestLayout();

    private Unbinder unbinder;

    private LoadingWaitDialog dialog;

    /**
     * Set in addContent; subclasses call showCallback on it to swap the content for a loading or
     * error page and back.
     */
    public LoadService loadService;

    public CustomToolbarHelper helper;
    protected void onNetReload(View view){  //默认空方法让子类去重写

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflated without a parent so the frame can be filled before it becomes the content view.
        rootView = View.inflate(this, R.layout.activity_title, null);

        // Binding happens here, before init(), so the subclass's annotated view fields are already
        // filled when init uses them.
        addContent();

        setContentView(rootView);

        setStatusBar();

        // Must come before init(), because subclasses call presenter methods from init.
        presenter = initPresenter();  //初始化P(presenter)

        init();
    }

    private void addContent() {
        FrameLayout body = rootView.findViewById(R.id.fl_content);

        // The subclass hook runs here, during onCreate, so fields it sets (such as the toolbar
        // helper) exist before init.
        initToolbar(rootView.findViewById(R.id.toolbar));

        View v = View.inflate(this, requestLayout(), null);

        if (v != null) {

            body.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Binds against rootView rather than v, so views in both the shared frame and the
            // subclass layout are found.
            unbinder = ButterKnife.bind(this, rootView);

            // Wraps the subclass view, not the toolbar, so loading and error pages cover only the
            // content area and the title stays visible.
            loadService = LoadSir.getDefault().register(v, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onNetReload(v);
                }
            });
        }
    }

    /**
     * Empty hook that receives the toolbar from the shared frame; subclasses override it to set
     * the back button and title.
     */
    protected void initToolbar(Toolbar toolbar) {

    }


    /**
     * The dialog is built once, so the tip passed on the first call is the one shown on every
     * later call.
     */
    public void showDialog(String tip) {

        if (dialog == null) {
            dialog = new LoadingWaitDialog(this, tip);
            dialog.setCanceledOnTouchOutside(false); //触摸屏幕不取消
            dialog.setCancelable(false);  //按返回键是否可以取消状态
        }

        dialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown or it is already hidden, so it can be called
     * unconditionally.
     */
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter !=null) {
            presenter.detattch();
            presenter = null;
        }

        // Guarded because registration is left to subclasses, so many screens never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ImmersionBar.with(this).destroy();
        unbinder.unbind();
    }

    protected void setStatusBar(){

        // White status bar with fitsSystemWindows so content starts below it; protected so a
        // screen can replace the styling.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * Same as initLoadMoreList, except that an empty first page also calls
     * setHeaderAndEmpty(true), keeping the adapter's header visible next to the empty view.
     */
    public void initLoadHeadMoreList(List newList, List oldList, BaseQuickAdapter adapter, int page) {

        if (newList != null && newList.size() > 0) {

            handleLoadMore(newList, oldList, adapter, page);
        } else {

            // Pages count from 0: an empty page 0 means there is no data at all, so old rows are
            // dropped and the empty layout is shown; an empty later page only marks the end.
            if (page == 0) {

                oldList.clear();
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(R.layout.empty_view);
                adapter.notifyDataSetChanged();

            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    public void initLoadMoreList(List newList, List oldList, BaseQuickAdapter adapter, int page) {

        if (newList != null && newList.size() > 0) {

            handleLoadMore(newList, oldList, adapter, page);
        } else {

            if (page == 0) {
                oldList.clear();
                adapter.setEmptyView(R.layout.empty_view);
                adapter.notifyDataSetChanged();
            } else {// page>0 到底了
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Page 0 replaces the list, later pages append. Fewer than 10 new rows counts as the last
     * page: page 2 returning 7 rows appends them and calls loadMoreEnd, while 10 rows calls
     * loadMoreComplete so the adapter may ask for more.
     */
    public void handleLoadMore(List newList, List oldList, BaseQuickAdapter adapter, int page) {
        // 本次加载的数据全部添加进来
        if (page == 0) {
            oldList.clear();
        }
        oldList.addAll(newList);
        adapter.setNewData(oldList);//先设置数据
        if (newList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

}
