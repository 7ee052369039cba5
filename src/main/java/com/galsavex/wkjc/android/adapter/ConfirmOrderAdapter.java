/*
 * Shows the goods of an order being confirmed. Each row has a rounded thumbnail, the name, the
 * style, the price and the quantity.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.ConfirmOrderBean;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.GoodsListBean, BaseViewHolder> {
    public ConfirmOrderAdapter(@Nullable List<ConfirmOrderBean.GoodsListBean> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.GoodsListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // The thumbnail is centre-cropped and then rounded, in that order.
        Glide.with(mContext).load(item.getShow_img().getThumb())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .into(iv);
        helper.setText(R.id.name_tv,item.getName())
        .setText(R.id.stock_tv,item.getStyle_name())
        .setText(R.id.price_tv,item.getPrice())
        .setText(R.id.num_tv,"X"+String.valueOf(item.getAmount()));
    }
}
