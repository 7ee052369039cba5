/*
 * Shows the chosen category tags with their names. Taps on the delete icon are reported through
 * the child-click listener.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.ClassifyTopBean;

import java.util.List;

public class ClassifyTopAdapter extends BaseQuickAdapter<ClassifyTopBean, BaseViewHolder> {
    public ClassifyTopAdapter(@Nullable List<ClassifyTopBean> data) {
        super(R.layout.item_classify_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTopBean item) {
        helper.setText(R.id.top_tv,item.getName())
        .addOnClickListener(R.id.delete_iv);
    }
}
