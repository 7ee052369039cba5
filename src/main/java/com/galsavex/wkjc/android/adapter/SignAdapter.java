/*
 * Binds each sign-in record to an item_sign cell through BaseQuickAdapter, which calls convert
 * once per row with its view holder and SignListBean. Each cell is resized to a square that is one
 * seventh of the screen width after an 84dp margin is taken off. The cell is enabled or disabled
 * by its check-in flag, and its time text is colored by whether the punch time reads 今天.
 */
package com.galsavex.wkjc.android.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.SignListBean;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> {

    public SignAdapter(@Nullable List<SignListBean> data) {
        super(R.layout.item_sign, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SignListBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
        // Width and height use the same formula, so the cell is square. For example, a 1080px
        // screen at density 3 gives (1080 - 252) / 7 = 118px, and integer division drops the
        // remainder.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84)) / 7;
        params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84)) / 7;
        ll.setLayoutParams(params);
        // The cell is disabled only when is_check_in is exactly 1. Any other value leaves it
        // enabled.
        ll.setEnabled(item.getIs_check_in() != 1);
        TextView punch_time = helper.getView(R.id.time_tv);
        Resources resources = mContext.getResources();
        // punch_time must be non-null, because equals is called on it directly.
        if (item.getPunch_time().equals("今天")) {
            punch_time.setTextColor(resources.getColor(R.color.orange_7));
        } else {
            punch_time.setTextColor(resources.getColor(R.color.bf));
        }
        // The integral and experience values get a plus sign in front, so 5 shows as +5.
        helper.setText(R.id.time_tv, item.getPunch_time())
                .setText(R.id.integral_tv, "+" + item.getIntegral())
                .setText(R.id.experience_tv, "+" + item.getExperience());
    }
}
