/*
 * Hosts the five bottom-tab screens in one container and swaps them by hiding and showing
 * fragments that are created only once. It also holds an end-side drawer of price and stock
 * filters tied to the classify tab. Tab selection checks login before showing the message, cart
 * and profile tabs, and returns to the home tab otherwise. The drawer is unlocked only while the
 * classify tab is selected. Callers open it with openDrawLayout to prefill the filters and an
 * openTag; the reset and confirm buttons post the filter values and that tag on EventBus. Back
 * uses a two-press exit.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.Utils;
import com.galsavex.wkjc.android.view.fragment.CartFragment;
import com.galsavex.wkjc.android.view.fragment.ClassifyFragment;
import com.galsavex.wkjc.android.view.fragment.HomeFragment;
import com.galsavex.wkjc.android.view.fragment.MsgFragment;
import com.galsavex.wkjc.android.view.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：首页
 */
public class MainActivity extends BaseActivity {


    @BindView(R.id.main_fram)
    FrameLayout mainFram;

    @BindView(R.id.main_tab)
    JPTabBar mainTab;

    //分类详情
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    @BindView(R.id.min_price_ed)
    EditText minPriceEd;
    @BindView(R.id.max_price_ed)
    EditText maxPriceEd;
    @BindView(R.id.min_stock_ed)
    EditText minStockEd;
    @BindView(R.id.max_stock_ed)
    EditText maxStockEd;

    /**
     * Each tab's fragment is created once in initFragment and reused, so a tab keeps its state
     * while hidden.
     */
    private Fragment homeFrag;
    private Fragment classifyFrag;
    private Fragment msgFrag;
    private Fragment cartFrag;
    private Fragment myFrag;
    /**
     * The fragment currently shown; null until the first setCurrentFragment call.
     */
    private Fragment mCurrentFrag;
    private FragmentManager fragmentManager;
    /**
     * The titles and both icon arrays are matched by index to the five tabs, so their order must
     * match the cases in onTabSelect.
     */
    @Titles
    private static final String[] mTitles = {"首页", "分类", "消息", "购物车", "我的"};

    @SeleIcons
    private static final int[] mSeleIcons = {
            R.drawable.home_check_img
            , R.drawable.classify_check_img
            , R.drawable.msg_check_img
            , R.drawable.cart_check_img
            , R.drawable.my_check_img};

    @NorIcons
    private static final int[] mNormalIcons = {
            R.drawable.home_uncheck_img
            , R.drawable.classify_uncheck_img
            , R.drawable.msg_uncheck_img
            , R.drawable.cart_uncheck_img
            , R.drawable.my_uncheck_img};

    /**
     * Time of the last Back press that showed the exit toast. Starting at 0 means the first press
     * only warns.
     */
    private long backTime = 0;
    /**
     * Tag carried in the filter event. openDrawLayout sets it, and selecting the classify tab
     * forces it to -1.
     */
    private int openTag;

    @Override
    protected void init() {
        initFragment();
        // initFragment must run first, since it sets fragmentManager and creates homeFrag.
        setCurrentFragment(homeFrag);
        mainTab.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The drawer can be swiped open only on tab 1; every other tab locks it closed.
                drawLayout.setDrawerLockMode(i == 1 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Selecting tab 1 resets openTag to -1; any other tab leaves it unchanged.
                openTag = i == 1 ? -1 : openTag;
                switch (i) {
                    case 0:
                        setCurrentFragment(homeFrag);
                        break;
                    case 1:
                        setCurrentFragment(classifyFrag);
                        break;
                    case 2:
                        // Without login, the tab bar is switched back to home instead of showing
                        // the selected screen.
                        if (Utils.isLogin(MainActivity.this)) {
                            setCurrentFragment(msgFrag);
                        } else {
                            mainTab.setSelectTab(0);
                        }
                        break;
                    case 3:
                        if (Utils.isLogin(MainActivity.this)) {
                            setCurrentFragment(cartFrag);
                        } else {
                            mainTab.setSelectTab(0);
                        }
                        break;
                    case 4:
                        if (Utils.isLogin(MainActivity.this)) {
                            setCurrentFragment(myFrag);
                        } else {
                            mainTab.setSelectTab(0);
                        }
                        break;
                }
            }
        });
    }

    private void initFragment() {

        homeFrag = new HomeFragment();
        classifyFrag = new ClassifyFragment();
        msgFrag = new MsgFragment();
        cartFrag = new CartFragment();
        myFrag = new MyFragment();
        fragmentManager = getSupportFragmentManager();

        // The drawer starts locked closed because home is the first tab shown.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setCurrentFragment(Fragment f) {
        // Reselecting the visible fragment returns early, so no empty transaction is committed.
        if (f == mCurrentFrag) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCurrentFrag != null) {
            transaction.hide(mCurrentFrag);
        }
        // The first display adds the fragment to main_fram and later ones only show it, so a
        // fragment is never added twice and its views survive switching.
        if (!f.isAdded()) {
            transaction.add(R.id.main_fram, f);
        } else {
            transaction.show(f);
        }
        transaction.commit();
        // commit runs asynchronously, but mCurrentFrag is updated right away. Quick repeated calls
        // therefore compare against the fragment last requested, not the one on screen.
        mCurrentFrag = f;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it never reaches the default handling that would finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Presses more than 2000 ms apart only warn again and restart the window. With presses at
        // t and t+1500 the app exits; with presses at t and t+2500 the second press only warns
        // again.
        if ((System.currentTimeMillis() - backTime) > 2000) {
            ToastUtils.showLong("在按一次退出示例商城");
            backTime = System.currentTimeMillis();
        } else {
            Log.e(" dev", "退出App");
            finish();
            // finish closes the activity, and System.exit then ends the whole process.
            System.exit(0);
        }
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_draw_main;
    }


    @OnClick({R.id.reset_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the fields before posting, so its event carries four empty strings.
            // Confirm posts first and clears afterwards, so its event carries the entered values.
            case R.id.reset_tv:
                cleanEd();
                sendEvent();
                drawLayout.closeDrawer(Gravity.END);
                break;
            case R.id.confirm_tv:
                sendEvent();
                cleanEd();
                drawLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    private void sendEvent() {
        // Each value is trimmed, and an empty or blank field becomes an empty string, so the event
        // never gets null filter text.
        EventBus.getDefault().post(new EventClass.ClassifyDrawLayoutEvent(
                TextUtils.isEmpty(minPriceEd.getText().toString().trim()) ? "" : minPriceEd.getText().toString().trim(),
                TextUtils.isEmpty(maxPriceEd.getText().toString().trim()) ? "" : maxPriceEd.getText().toString().trim(),
                TextUtils.isEmpty(minStockEd.getText().toString().trim()) ? "" : minStockEd.getText().toString().trim(),
                TextUtils.isEmpty(maxStockEd.getText().toString().trim()) ? "" : maxStockEd.getText().toString().trim(),
                openTag
        ));
    }

    private void cleanEd() {
        minPriceEd.setText("");
        maxPriceEd.setText("");
        minStockEd.setText("");
        maxStockEd.setText("");
    }

    //回填筛选数据
    public void openDrawLayout(int openTag, String min_price, String max_price, String min_stock, String max_stock) {
        // Opens the drawer, stores openTag for the next event, and fills the four fields, turning
        // null or empty arguments into empty text.
        drawLayout.openDrawer(Gravity.END);
        this.openTag = openTag;
        minPriceEd.setText(TextUtils.isEmpty(min_price) ? "" : min_price);
        maxPriceEd.setText(TextUtils.isEmpty(max_price) ? "" : max_price);
        minStockEd.setText(TextUtils.isEmpty(min_stock) ? "" : min_stock);
        maxStockEd.setText(TextUtils.isEmpty(max_stock) ? "" : max_stock);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            //购物车进入
            if (intent.getIntExtra("flag", 0) == 1) {
                setCurrentFragment(cartFrag);
                mainTab.setSelectTab(3);
            } else if (intent.getIntExtra("flag", 0) == 2) {//消息进入
                setCurrentFragment(msgFrag);
                mainTab.setSelectTab(2);
            }
        }
    }
}
