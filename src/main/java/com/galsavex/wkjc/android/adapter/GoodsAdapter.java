/*
 * Binds product list rows: a thumbnail loaded by Glide, the signage name, product name, price, and
 * a stock line made from a prefix, the stock count and a unit.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    public GoodsAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // Transforms run in order: the image is center-cropped first, then GlideRoundTransform is
        // applied to the cropped bitmap. getShow_img() is dereferenced directly, so it must not be
        // null.
        Glide.with(mContext)
                .load(item.getShow_img().getThumb())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .into(imageView);
        helper.setText(R.id.type_tv, item.getSignage_name())
                .setText(R.id.content_tv, item.getName())
                .setText(R.id.price_tv, item.getPrice())
                .setText(R.id.store_tv,"库存"+item.getStock_count()+"片");
    }
}
