/*
 * Screen for changing a password: it reads a mobile number, a verification code and two password
 * entries, and passes button presses to an EditPwdPresenter. A click on the verify text calls
 * send_verify and a click on the button calls edit_pwd. The getters return trimmed input, and the
 * other contract methods let the presenter show loading, show toast messages, change or disable
 * the verify text, and close the screen. EditPwdActivity_ViewBinding fills the view fields, so
 * they are only valid between binding and unbind.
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
import com.galsavex.wkjc.android.contract.EditPwdContract;
import com.galsavex.wkjc.android.presenter.EditPwdPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

public class EditPwdActivity extends BaseTitleActivity<EditPwdContract.Presenter> implements EditPwdContract.View {

    @BindView(R.id.mobile_ed)
    EditText mobileEd;
    @BindView(R.id.verify_ed)
    EditText verifyEd;
    @BindView(R.id.verify_tv)
    TextView verifyTv;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd_again_ed)
    EditText pwdAgainEd;

    @Override
    public int verify_type() {
        // Fixed constant read through the contract; ForgetPsdActivity returns the same value.
        return 2;
    }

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
    public String password_again() {
        // Trimmed, so spaces at either end never affect a comparison with password(); an entry of
        // only spaces becomes empty.
        return pwdAgainEd.getText().toString().trim();
    }

    @Override
    public String password() {
        return pwdEd.getText().toString().trim();
    }

    @Override
    public void updateVerifyTv(String msg) {
        verifyTv.setText(msg);
    }

    @Override
    public TextView getVerifyTv() {
        // Returns the view itself, so the caller can change more than its text and enabled state.
        return verifyTv;
    }

    @Override
    public void setVerifyEnable(boolean enable) {
        // A disabled view gets no clicks, so this also stops send_verify from being called again.
        verifyTv.setEnabled(enable);
    }

    @Override
    protected void init() {

    }

    @Override
    protected EditPwdContract.Presenter initPresenter() {
        // Sets the inherited presenter field as well as returning it; onViewClicked calls that
        // field directly.
        presenter = new EditPwdPresenter(this);
        return presenter;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // The helper is stored in the inherited field, and it puts the back arrow and the fixed
        // title on the toolbar passed in.
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("修改密码");
    }

    @Override
    public void succeed() {
        // Closing the screen is the only success handling; no result is set for the caller.
        finish();
    }

    @Override
    public String mobile() {
        return mobileEd.getText().toString().trim();
    }

    @Override
    public String verify() {
        return verifyEd.getText().toString().trim();
    }

    @OnClick({R.id.verify_tv, R.id.btn})
    public void onViewClicked(View view) {
        // The @OnClick list binds only these two ids, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.verify_tv:
                presenter.send_verify();
                break;
            case R.id.btn:
                presenter.edit_pwd();
                break;
        }
    }
}
