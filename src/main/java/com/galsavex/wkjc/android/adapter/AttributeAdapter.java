/*
 * Shows each goods attribute as a row with the attribute name and its description, filled from
 * GoodsDetailBean.AttributesBean.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;

import java.util.List;

public class AttributeAdapter extends BaseQuickAdapter<GoodsDetailBean.AttributesBean, BaseViewHolder> {
    public AttributeAdapter(@Nullable List<GoodsDetailBean.AttributesBean> data) {
        super(R.layout.item_attribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.AttributesBean item) {
        helper.setText(R.id.name_tv, item.getAttributes())
                .setText(R.id.value_tv, item.getAttributes_intro());

    }
}
