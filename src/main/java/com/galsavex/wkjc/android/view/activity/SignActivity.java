/*
 * Shows the daily check-in screen: a horizontal row of check-in days, the streak, the totals of
 * points and experience kept in SpHelper, and a check-in button. init loads the day list. Its
 * callback sign_list fills the adapter and then asks for today's status, which arrives in
 * sign_type and sets the button and title. A successful check-in adds item 1's rewards to the
 * stored totals and reloads both. Several callbacks read item 1 of the adapter data, so they need
 * a list of at least two entries to have arrived.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.SignAdapter;
import com.galsavex.wkjc.android.bean.CheckSignBean;
import com.galsavex.wkjc.android.bean.SignListBean;
import com.galsavex.wkjc.android.contract.SignContract;
import com.galsavex.wkjc.android.presenter.SignPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.SpHelper;
import com.galsavex.wkjc.android.weight.HorPaddingDecoration;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseTitleActivity<SignContract.Presenter> implements SignContract.View {
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.accumulative_tv)
    TextView accumulativeTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SignAdapter mAdapter;
    /**
     * Starting list for SignAdapter; sign_list replaces its contents through setNewData.
     */
    private List<SignListBean> listBeans = new ArrayList<>();


    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void check_in_succeed() {
        // The stored total must parse as a float. Example: stored "12" plus an item-1 integral of
        // 5 saves "17.0", because String.valueOf of a float keeps the decimal.
        SpHelper.saveIntegral(String.valueOf(Float.parseFloat(SpHelper.getIntegral()) + mAdapter.getData().get(1).getIntegral()));
        SpHelper.saveExperience(String.valueOf(Float.parseFloat(SpHelper.getExperience()) + mAdapter.getData().get(1).getExperience()));
        // Rebuilt from the values just saved, so the text matches SpHelper.
        accumulativeTv.setText("您已积累:积分" + SpHelper.getIntegral() + ",经验" + SpHelper.getExperience());
        // The sign_list callback itself calls check_sign, so after a check-in the status is
        // requested twice.
        presenter.sign_list();
        presenter.check_sign();
    }

    @Override
    public void sign_list(List<SignListBean> list) {
        mAdapter.setNewData(list);
        // If item 1's is_check_in is 1, the streak comes from item 1; otherwise it comes from item
        // 0.
        dayTv.setText("您已连续签到" + list.get(list.get(1).getIs_check_in() == 1 ? 1 : 0).getContinuous_day() + "天");
        // Status is requested only after the list is in the adapter, because sign_type reads item
        // 1 from it.
        presenter.check_sign();
    }

    @Override
    public void showCallback(Class<? extends Callback> callback) {
        loadService.showCallback(callback);
    }

    @Override
    public void sign_type(CheckSignBean bean) {
        // The button is enabled only when is_check_in is 0; any other value disables it and shows
        // the done text.
        btn.setEnabled(bean.getIs_check_in() == 0);
        btn.setText(bean.getIs_check_in() == 0 ? "立即签到" : "签到成功");
        // The reward figures come from adapter item 1, the same entry check_in_succeed adds to the
        // totals.
        titleTv.setText(bean.getIs_check_in() == 0 ? "今日尚未完成签到" : "今日已签到 积分+" + mAdapter.getData().get(1).getIntegral() + " 经验+" + mAdapter.getData().get(1).getExperience());

    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected SignContract.Presenter initPresenter() {
        presenter = new SignPresenter(this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("签到中心");
    }

    @Override
    protected void init() {
        // Filled from local storage straight away, before any request answers.
        accumulativeTv.setText("您已积累:积分" + SpHelper.getIntegral() + ",经验" + SpHelper.getExperience());
        mAdapter = new SignAdapter(listBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the check-in days form a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new HorPaddingDecoration(SizeUtils.dp2px(6)));
        recycler.setAdapter(mAdapter);
        // Starts the chain sign_list, then check_sign, then sign_type.
        presenter.sign_list();
    }

    @OnClick({R.id.detail_tv, R.id.btn, R.id.exchange_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_tv:
                startActivity(new Intent(this, MatureNewActivity.class));
                break;
            case R.id.btn:
                presenter.check_in();
                break;
            case R.id.exchange_tv:
                // Opens CouponActivity with an index extra of 1.
                startActivity(new Intent(this, CouponActivity.class)
                        .putExtra("index", 1));
                break;
        }
    }
}
