/*
 * Lists orders in five swipeable tabs, one fragment per order state, under a tab strip. Each tab's
 * fragment gets its state code as the "state" argument. The starting tab comes from the launching
 * intent's "index" extra. The toolbar's right-hand text opens the time filter screen and is shown
 * only while the first tab is selected. That rule is applied once after setup and again on every
 * page change.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.CustomFragmentAdapter;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.view.fragment.ItemOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseTitleActivity{
    @BindView(R.id.order_tab)
    XTabLayout tab;
    @BindView(R.id.order_vp)
    ViewPager vp;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * This array and states are read with the same index in init, so the tab at position i shows
     * statusNames[i] and loads state states[i].
     */
    private String[] statusNames = {"全部","待付款","待发货","待收货","已完成"};
    private Integer[] states = {0,1,2,3,4};
    /**
     * Starting tab. It defaults to 0 and is replaced by the intent's "index" extra when present,
     * which lets callers open a given tab.
     */
    private int index = 0;
    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this,toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("我的订单");
        helper.showToolBarRightText("筛选订单", new CustomToolbarHelper.RightClick() {
            @Override
            public void rightClick() {
                startActivity(new Intent(OrderActivity.this,OrderSelectTimeActivity.class));
            }
        });
    }

    @Override
    protected void init() {
        // Passing the current value as the default keeps tab 0 when the caller sends no extra.
        index = getIntent().getIntExtra("index",index);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for(int i=0;i<statusNames.length;i++){
            ItemOrderFragment fragment = new ItemOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("state",states[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(statusNames[i]);
        }
        CustomFragmentAdapter adapter = new CustomFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        vp.setAdapter(adapter);
        // Setting the shown tab count to the fragment count fits all five tabs in the strip.
        tab.setxTabDisplayNum(fragments.size());
        // The offscreen limit equals the page count, so all five fragments stay alive while the
        // user swipes between tabs.
        vp.setOffscreenPageLimit(fragments.size());
        tab.setupWithViewPager(vp);
        // The page is selected after setupWithViewPager, so the tab strip follows the same
        // selection.
        vp.setCurrentItem(index);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0 keeps the filter text visible; any other page hides it.
                helper.showRightText(i==0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The initial selection did not go through the listener.
        helper.showRightText(index==0);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_order;
    }

}
