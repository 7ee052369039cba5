/*
 * Shows the goods a coupon applies to. Each row has a rounded thumbnail, a sold-out mark, the
 * category name, the goods name, the price and the stock count.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.GoodsListBean;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class CouponGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public CouponGoodsAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_coupon_goods,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getShow_img().getThumb())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(iv);
        TextView sold_out_tv = helper.getView(R.id.sold_out_tv);
        // Only shelf 1 hides the sold-out mark. Both branches set the visibility because rows are
        // recycled.
        if (item.getShelf()==1){
            sold_out_tv.setVisibility(View.GONE);
        }else {
            sold_out_tv.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.type_tv,item.getSignage_name())
        .setText(R.id.name_tv,item.getName())
        .setText(R.id.price_tv,item.getPrice())
        .setText(R.id.store_tv,"库存"+item.getStock_count()+"件");
    }
}
