/*
 * Password-recovery screen: it reads a mobile number, a verification code and a new password, and
 * passes clicks to a ForgetPsdPresenter. The verify text calls send_verify and the button calls
 * find_psd. mobile, verify and pwd return trimmed input, and the other contract methods let the
 * presenter show loading, show toasts, change or disable the verify text and close the screen.
 * Unlike EditPwdActivity it reads a single password entry and also binds a toolbar field.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.contract.ForgetPsdContract;
import com.galsavex.wkjc.android.presenter.ForgetPsdPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

public class ForgetPsdActivity extends BaseTitleActivity<ForgetPsdContract.Presenter> implements ForgetPsdContract.View {

    @BindView(R.id.mobile_ed)
    EditText mobileEd;
    @BindView(R.id.verify_ed)
    EditText verifyEd;
    @BindView(R.id.verify_tv)
    TextView verifyTv;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;

    @Override
    public void showLoading() {
        showDialog("");
    }

    @Override
    public void hideLoading() {
        dialogDismiss();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void init() {

    }

    @Override
    public int verify_type() {
        // Same constant as EditPwdActivity returns.
        return 2;
    }

    @Override
    protected ForgetPsdContract.Presenter initPresenter() {
        // The inherited presenter field set here is the one onViewClicked calls.
        presenter = new ForgetPsdPresenter(this);
        return presenter;
    }

    /**
     * Filled by ForgetPsdActivity_ViewBinding, but initToolbar uses its own toolbar parameter,
     * which hides this field inside that method.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        // Sets a fixed title on the toolbar passed in; the back arrow is shown before it.
        helper.showToolBarTitle("找回密码");
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_forget;
    }

    @OnClick({R.id.verify_tv, R.id.btn})
    public void onViewClicked(View view) {
        // Only the two ids in @OnClick are bound, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.verify_tv:
                presenter.send_verify();
                break;
            case R.id.btn:
                presenter.find_psd();
                break;
        }
    }

    @Override
    public String mobile() {
        // Trimmed, so stray spaces at either end are dropped; blank input gives an empty string.
        return mobileEd.getText().toString().trim();
    }

    @Override
    public String verify() {
        return verifyEd.getText().toString().trim();
    }

    @Override
    public String pwd() {
        // Trimmed like the other inputs, so spaces at either end of the new password are not kept.
        return pwdEd.getText().toString().trim();
    }

    @Override
    public void updateVerifyTv(String msg) {
        verifyTv.setText(msg);
    }

    @Override
    public TextView getVerifyTv() {
        return verifyTv;
    }

    @Override
    public void setVerifyEnable(boolean enable) {
        // While disabled, the verify text gets no clicks, so send_verify cannot be triggered
        // again.
        verifyTv.setEnabled(enable);
    }

    @Override
    public void success() {
        // Finishing is the only success handling; no result is returned to the caller.
        finish();
    }
}
