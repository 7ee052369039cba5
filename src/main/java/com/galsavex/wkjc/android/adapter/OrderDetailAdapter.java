/*
 * Binds an order's line items into item_confirm_order rows: a thumbnail, goods name, spec style,
 * price and amount. The fields and layout are the same as the line items in OrderAdapter.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.OrderDetailsBean;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderDetailBean, BaseViewHolder> {


    public OrderDetailAdapter(@Nullable List<OrderDetailsBean.OrderDetailBean> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderDetailBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // The thumbnail is center-cropped first, then GlideRoundTransform is applied to the
        // cropped bitmap.
        Glide.with(mContext)
                .load(item.getImg_url())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(imageView);
        // Price is shown exactly as returned, with no currency sign added. The amount is shown as,
        // for example, "X3".
        helper.setText(R.id.content_tv, item.getGoods_name())
                .setText(R.id.stock_tv, item.getSpec_style())
                .setText(R.id.price_tv, item.getPrice())
                .setText(R.id.num_tv, "X" + item.getAmount());
    }
}
