/*
 * Binds reminder rows, with the add time in tv and the message in content_tv; there are no images
 * or click targets.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.RemindBean;

import java.util.List;

public class RemindAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> {
    public RemindAdapter(@Nullable List<RemindBean> data) {
        super(R.layout.item_remind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindBean item) {
        helper.setText(R.id.tv, item.getAdd_time())
                .setText(R.id.content_tv, item.getMsg());
    }
}
