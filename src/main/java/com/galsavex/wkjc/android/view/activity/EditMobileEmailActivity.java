/*
 * Edits the phone number or email, with the mode taken from the "verifyType" extra. Mode 3 hides
 * the email field and changes the mobile number. Any other value shows the email field, but the
 * submit button acts only for 4. The presenter pulls trimmed input through mobile(), email() and
 * verify(). It drives the verification button through updateVerifyTv, getVerifyTv and
 * setVerifyEnable, and calls succeed to close the screen.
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
import com.galsavex.wkjc.android.contract.EditMobileEmailContract;
import com.galsavex.wkjc.android.presenter.EditMobileEmailPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

public class EditMobileEmailActivity
        extends BaseTitleActivity<EditMobileEmailContract.Presenter>
        implements EditMobileEmailContract.View {
    @BindView(R.id.email_ed)
    EditText
            emailEd;
    @BindView(R.id.mobile_ed)
    EditText
            mobileEd;
    @BindView(R.id.verify_ed)
    EditText
            verifyEd;
    @BindView(R.id.verify_tv)
    TextView
            verifyTv;
    /**
     * Mode from the intent: 3 means mobile, 4 means email. It defaults to 0 when the extra is
     * missing.
     */
    private int
            verifyType;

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
    public String mobile() {
        // Input is trimmed, so leading or trailing spaces never reach the presenter.
        return mobileEd.getText().toString().trim();
    }

    @Override
    public String email() {
        return emailEd.getText().toString().trim();
    }

    @Override
    public String verify() {
        return verifyEd.getText().toString().trim();
    }

    @Override
    public int verify_type() {
        return verifyType;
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
        verifyTv.setEnabled(enable);
    }

    @Override
    public void succeed() {
        finish();
    }


    @Override
    protected EditMobileEmailContract.Presenter initPresenter() {
        return presenter = new EditMobileEmailPresenter(this);
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_edit_mobile_email;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
    }

    @Override
    protected void init() {
        verifyType = getIntent().getIntExtra("verifyType", verifyType);
        // The title, the email field's visibility and the mobile hint all switch on the same
        // verifyType == 3 test.
        helper.showToolBarTitle(verifyType == 3 ? "修改手机号" : "修改邮箱");
        emailEd.setVisibility(verifyType == 3 ? View.GONE : View.VISIBLE);
        mobileEd.setHint(verifyType == 3 ? "输入新手机号" : "请输入当前手机号");
    }

    @OnClick({R.id.verify_tv, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_tv:
                presenter.send_verify();
                break;
            case R.id.btn:
                // With any verifyType other than 3 or 4, the button does nothing.
                if (verifyType == 3) {
                    presenter.modify_mobile();
                } else if (verifyType == 4) {
                    presenter.modify_email();
                }
                break;
        }
    }


}
