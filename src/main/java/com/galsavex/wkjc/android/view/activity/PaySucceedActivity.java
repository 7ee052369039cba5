/*
 * Confirmation screen shown after a successful payment; it loads nothing and has no presenter.
 * Each of its two buttons opens either the order list or the main screen and then closes this
 * screen, so Back does not return to it.
 */
package com.galsavex.wkjc.android.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.OnClick;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.presenter.IBasePresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;

public class PaySucceedActivity extends BaseTitleActivity {
    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        this.helper = new CustomToolbarHelper(this, toolbar);
        this.helper.showToolBarLeftBack();
        this.helper.showToolBarTitle("支付成功");
    }

    @Override
    protected void init() {

    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_pay_succeed;
    }

    @OnClick({R.id.look_order_tv, R.id.go_on_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_order_tv:
                startActivity(new Intent(this, OrderActivity.class));
                finish();
                break;
            case R.id.go_on_tv:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
