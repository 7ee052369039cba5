/*
 * Shows the stored mobile number and email and sends each row tap to an edit screen.
 * BaseActivity's onCreate supplies the layout and binds mobileTv and emailTv. onResume fills them
 * from SpHelper. onViewClicked, wired to the three rows by the binding class, opens
 * EditMobileEmailActivity with verifyType 3 for mobile or 4 for email, or opens EditPwdActivity.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.util.SpHelper;

public class AccountSafetyActivity extends BaseTitleActivity {
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.email_tv)
    TextView emailTv;

    @Override
    protected IBasePresenter initPresenter() {
        // There is no presenter because the screen only reads SpHelper and starts activities, so
        // BaseActivity.onDestroy skips the detach step.
        return null;
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("账号与安全");
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onResume() {
        // The labels are re-read on every resume rather than once in init, so they show whatever
        // is stored each time the screen comes back to the front.
        mobileTv.setText(SpHelper.getMobile());
        emailTv.setText(SpHelper.getEmail());
        super.onResume();
    }

    @OnClick({R.id.mobile_rl, R.id.email_rl, R.id.pwd_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mobile_rl:
                startActivity(new Intent(this,EditMobileEmailActivity.class).putExtra("verifyType",3));
                break;
            case R.id.email_rl:
                startActivity(new Intent(this,EditMobileEmailActivity.class).putExtra("verifyType",4));

                break;
            case R.id.pwd_rl:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
        }
    }
}
