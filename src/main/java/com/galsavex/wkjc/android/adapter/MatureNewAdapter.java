/*
 * Binds each mature-news item's add time and detail text into item_mature_news rows, with no
 * images or click handling.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.MatureNewsBean;

import java.util.List;

public class MatureNewAdapter extends BaseQuickAdapter<MatureNewsBean, BaseViewHolder> {
    public MatureNewAdapter(@Nullable List<MatureNewsBean> data) {
        super(R.layout.item_mature_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatureNewsBean item) {
        // The add time is shown in tv and the detail in content_tv, both as the bean returns them.
        helper.setText(R.id.tv,item.getAdd_time())
                .setText(R.id.content_tv,item.getDetail());
    }
}
