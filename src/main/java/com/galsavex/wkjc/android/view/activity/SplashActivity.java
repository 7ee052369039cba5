/*
 * Full-screen splash that hides the system bars, starts auto-login and a basic-info request
 * through AutoLoginPresenter, then opens MainActivity and finishes after a fixed delay. The
 * delayed jump does not wait for either request. When basic info arrives it replaces the splash
 * image and is stored through SpHelper. The presenter callbacks record the login outcome in flag.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.BasicInfoBean;
import com.galsavex.wkjc.android.contract.AutoLoginContract;
import com.galsavex.wkjc.android.presenter.AutoLoginPresenter;
import com.galsavex.wkjc.android.util.SpHelper;

public class SplashActivity extends BaseActivity<AutoLoginContract.Presenter> implements AutoLoginContract.View {
    /**
     * Delay in milliseconds before the jump to MainActivity.
     */
    private static final int TIME = 2000;
    @BindView(R.id.splash_iv)
    ImageView splashIv;

    /**
     * Auto-login outcome: 0 while pending, 1 after a message callback, 2 after success.
     */
    private int flag = 0;
    private Handler handler;
    private Runnable runnable;


    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
        flag = 1;
    }

    @Override
    public void success() {
        flag = 2;
    }

    @Override
    protected AutoLoginContract.Presenter initPresenter() {
        // Stored in the presenter field as well as returned, because init() calls presenter
        // directly.
        presenter = new AutoLoginPresenter(this);
        return presenter;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // reset() clears earlier bar settings before both bars are hidden, so the splash covers
        // the whole screen.
        ImmersionBar.with(this)
                .reset()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        handler = new Handler();
        // Opens the main screen and finishes the splash, so Back cannot return here.
        runnable = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        };

        //进行自动登录
        presenter.auto_login();
        //获取基础信息
        presenter.basic_info();
        //设置延迟跳转主页
        handler.postDelayed(runnable, TIME);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending jump, so leaving the splash within the delay does not launch
        // MainActivity after it is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void basic_info(BasicInfoBean bean) {
        // The start-up page image comes from the server's basic info and replaces whatever
        // splashIv showed.
        Glide.with(this).load(bean.getStart_up_page()).into(splashIv);
        SpHelper.saveInfo(bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Required by the contract; this screen does nothing with the token.
     */
    @Override
    public void qn_token(String token) {

    }
}
