/*
 * Shows the left category column. Each row shows the bean's name, and its background shows whether
 * it is selected. The text view is registered as a click target.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.ClassifyBean;

import java.util.List;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    public ClassifyLeftAdapter(@Nullable List<ClassifyBean> data) {
        super(R.layout.item_classify_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        TextView tv = helper.getView(R.id.tv);
        helper.setText(R.id.tv,item.getName())
        .addOnClickListener(R.id.tv);
        // The background is chosen on every bind from isCheck, so the host changes the selection
        // by updating the beans and refreshing.
        if (item.isCheck()){
            tv.setBackgroundResource(R.drawable.shape_classify_left_select);
        }else {
            tv.setBackgroundResource(R.drawable.shape_classify_left_custom);
        }
    }
}
