/*
 * Binds order message rows: a banner thumbnail, detail text, time, goods title, price with a
 * currency sign, and amount with a lowercase x prefix.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.OrderMsgBean;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class OrderHelperAdapter extends BaseQuickAdapter<OrderMsgBean, BaseViewHolder> {
    public OrderHelperAdapter(@Nullable List<OrderMsgBean> data) {
        super(R.layout.item_order_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMsgBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // getBanner_img() is dereferenced directly, so it must not be null. The image is
        // center-cropped before GlideRoundTransform.
        Glide.with(mContext)
                .load(item.getBanner_img().getThumb())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(imageView);
        // Unlike the order line-item rows, price gets a "￥" prefix here and the amount uses a
        // lowercase "x".
        helper.setText(R.id.content_tv, item.getDetail())
                .setText(R.id.tv, item.getAdd_time())
                .setText(R.id.goods_title_tv, item.getName())
                .setText(R.id.price_tv, "￥" + item.getPrice())
                .setText(R.id.num_tv, "x" + item.getAmount());
    }
}
