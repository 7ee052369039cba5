/*
 * Login screen that switches between verification-code and password entry and passes the actual
 * work to a LoginPresenter through the LoginContract view methods. The presenter reads the mobile,
 * code and password through the getters here. It calls back to show progress or messages, update
 * the code button's text and enabled state, or move on to the main screen. The login_type the
 * presenter sees is set only when the login button is pressed, based on which input is visible.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.contract.LoginContract;
import com.galsavex.wkjc.android.presenter.LoginPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

/**
 * 类描述：登录
 */
public class LoginActivity extends BaseTitleActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.mobile_ed)
    EditText mobileEd;

    @BindView(R.id.verify_ed)
    EditText verifyEd;

    @BindView(R.id.verify_tv)
    TextView verifyTv;

    @BindView(R.id.verify_rl)
    RelativeLayout verifyRl;

    @BindView(R.id.pwd_ed)
    EditText pwdEd;

    @BindView(R.id.login_type_tv)
    TextView loginTypeTv;


    /**
     * Login mode reported to the presenter: 1 while the code row is visible, 2 while the password
     * box is visible. It stays 0 until the login button is first pressed.
     */
    private int type;

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public String mobile() {
        // All three getters trim the text, so leading and trailing spaces never reach the
        // presenter.
        return mobileEd.getText().toString().trim();
    }

    @Override
    public String verify() {
        return verifyEd.getText().toString().trim();
    }

    @Override
    public String pwd() {
        return pwdEd.getText().toString().trim();
    }

    @Override
    public int verify_type() {
        // This screen always reports code type 1, whichever login mode is shown.
        return 1;
    }

    @Override
    public int login_type() {
        return type;
    }

    @Override
    public void toMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        // finish removes the login screen, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void updateVerifyTv(String s) {
        verifyTv.setText(s);
    }

    @Override
    public TextView getVerifyTv() {
        return verifyTv;
    }

    @Override
    public void setVerifyEnable(boolean enable) {
        verifyTv.setEnabled(enable);
    }

    @Override
    protected void init() {

    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        // Also stored in the base class's presenter field, which onViewClicked calls into.
        presenter = new LoginPresenter(this);
        return presenter;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this,toolbar);
        helper.showToolBarLeftBack();
    }


    @OnClick({R.id.verify_tv, R.id.login_type_tv, R.id.forget_tv, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_tv:
                //验证码
                presenter.send_verify();
                break;
            case R.id.login_type_tv:
                //验证码或密码
                if(verifyRl.getVisibility() == View.VISIBLE){
                    verifyRl.setVisibility(View.GONE);
                    pwdEd.setVisibility(View.VISIBLE);
                    loginTypeTv.setText("验证码登录");
                }else if(pwdEd.getVisibility() == View.VISIBLE){
                    verifyRl.setVisibility(View.VISIBLE);
                    pwdEd.setVisibility(View.GONE);
                    loginTypeTv.setText("密码登录");
                }
                break;
            case R.id.forget_tv:
                //找回密码
                startActivity(new Intent(this,ForgetPsdActivity.class));
                break;
            case R.id.btn:
                //登录
                if (verifyRl.getVisibility() == View.VISIBLE) {
                    type = 1;
                } else if(pwdEd.getVisibility() == View.VISIBLE){
                    type = 2;
                }
                presenter.login();
                break;
        }
    }
}
