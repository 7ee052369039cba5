/*
 * Hosts a tab strip over a ViewPager whose first page is a fixed recommendation page, followed by
 * one page per tag the presenter returns, alongside search, sign-in and floating coupon entry
 * points. initView creates the page lists and asks the presenter for tags and a coupon popup. The
 * presenter answers through the HomeContract.View callbacks. Sign-in state is requested again on
 * each resume and network reload whenever a token is stored, and an EventBus event shows or hides
 * the floating view.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.CustomFragmentAdapter;
import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.bean.CouponBean;
import com.galsavex.wkjc.android.bean.HomeTagListBean;
import com.galsavex.wkjc.android.contract.HomeContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.HomePresenter;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.util.Utils;
import com.galsavex.wkjc.android.view.activity.CouponActivity;
import com.galsavex.wkjc.android.view.activity.SearchHomeActivity;
import com.galsavex.wkjc.android.view.activity.SignActivity;
import com.galsavex.wkjc.android.weight.CouponDialog;
import com.galsavex.wkjc.android.weight.CouponDialogListener;
import com.galsavex.wkjc.android.weight.HomeFloatView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.sign_iv)
    ImageView signIv;
    @BindView(R.id.float_iv)
    HomeFloatView floatIv;
    /**
     * titles and fragments are parallel lists: the title at each index labels the page at the same
     * index, so both must be added to and cleared together.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected Object setLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeContract.Presenter initPresenter() {
        presenter = new HomePresenter(this);
        return presenter;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Registering here lets onMainThreadEvent receive HomeFloatView events posted on the
        // default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMsg(String tipMsg) {
        ToastUtils.showShort(tipMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void get_tag_list(List<HomeTagListBean> list) {
        // Index 0 gets the fixed title and a RecommendFragment. Each tag then adds a title and a
        // HomeItemFragment carrying the tag id under "id", so three tags give four pages.
        titles.add(0, "推荐");
        RecommendFragment recommendFragment = new RecommendFragment();
        fragments.add(0, recommendFragment);
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTitle());
            HomeItemFragment homeItemFragment = new HomeItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(i).getId());
            homeItemFragment.setArguments(bundle);
            fragments.add(homeItemFragment);
        }
        CustomFragmentAdapter vpFragmentAdapter = new CustomFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(vpFragmentAdapter);
        // The tab display count and the offscreen limit are both set to the page count, so the
        // pager keeps every page alive instead of recreating pages on swipe.
        tab.setxTabDisplayNum(fragments.size());
        vp.setOffscreenPageLimit(fragments.size());
        tab.setupWithViewPager(vp);
    }

    @Override
    public void pop_coupon_data(CouponBean couponBean) {
        // A null bean shows no dialog.
        if (couponBean != null) {
            CouponDialog dialog = new CouponDialog(mActivity);
            dialog.setData(couponBean);
            dialog.setCouponDialogListener(new CouponDialogListener() {
                @Override
                public void draw_coupon() {
                    // Claiming in the dialog sends this coupon's id to the presenter; draw_coupon
                    // below is the view callback for that request and opens CouponActivity with
                    // the "index" extra set to 2.
                    presenter.draw_coupon(couponBean.getId());
                }
            });
            dialog.show();
        }
    }

    @Override
    public void draw_coupon() {
        startActivity(new Intent(mActivity, CouponActivity.class).putExtra("index", 2));
    }

    @Override
    protected void initView() {
        // The lists must exist before the tag request, because get_tag_list writes into them.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        presenter.get_tag_list();
        presenter.pop_coupon();
    }

    @Subscribe
    public void onMainThreadEvent(EventClass.HomeFloatView homeFloatView) {
        // The first argument is the screen width minus the view's right edge, plus half its width.
        // For a 1080 px screen, a right edge at 1040 and a width of 100, it is 1080 - 1040 + 50 =
        // 90.
        floatIv.isShowFloatView(ScreenUtils.getScreenWidth() - floatIv.getRight() + floatIv.getWidth() / 2, homeFloatView.isShowFloatView);
    }

    @OnClick({R.id.search_tv, R.id.float_iv, R.id.sign_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                startActivity(new Intent(mActivity, SearchHomeActivity.class));
                break;
            case R.id.float_iv:
                // The coupon and sign-in screens open only when Utils.isLogin returns true; search
                // needs no login.
                if (Utils.isLogin(mActivity)) {
                    startActivity(new Intent(mActivity, CouponActivity.class));
                }
                break;
            case R.id.sign_ll:
                if (Utils.isLogin(mActivity)) {
                    startActivity(new Intent(mActivity, SignActivity.class));
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onNetReload() {
        // Both lists are emptied before the new tag request, so get_tag_list rebuilds the pages
        // from scratch instead of appending to the old ones.
        titles.clear();
        fragments.clear();
        presenter.get_tag_list();
        // check_sign is skipped when the stored token is null or empty.
        if (!TextUtils.isEmpty(SpHelper.getToken())) {
            presenter.check_sign();
        }
    }

    @Override
    public void onResume() {
        // Checking on every resume refreshes the sign-in icon, for example after returning from
        // SignActivity.
        if (!TextUtils.isEmpty(SpHelper.getToken())) {
            presenter.check_sign();
        }
        super.onResume();
    }

    @Override
    public void sign_type(CheckSignBean bean) {
        // The icon is enabled only while is_check_in is 0; any other value, such as 1, disables
        // it.
        signIv.setEnabled(bean.getIs_check_in() == 0);
    }
}
