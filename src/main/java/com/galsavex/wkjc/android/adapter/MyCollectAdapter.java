/*
 * Binds favorited product rows with the same image and text fields as product rows. It adds a
 * sold-out badge and two child click targets, content and btnDelete, for the host to handle.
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

public class MyCollectAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {

    public MyCollectAdapter(@Nullable List<GoodsListBean> data) {
        super(R.layout.item_my_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        // The image is center-cropped and then GlideRoundTransform is applied. getShow_img() must
        // not be null.
        ImageView imageView = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getShow_img().getThumb())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(imageView);
        TextView textView = helper.getView(R.id.sold_out_tv);
        // Only shelf == 1 hides the badge; any other value, such as 0 or 2, shows it.
        textView.setVisibility(item.getShelf() == 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.type_tv, item.getSignage_name())
                .setText(R.id.content_tv, item.getName())
                .setText(R.id.price_tv, item.getPrice())
                .setText(R.id.store_tv, "库存" + item.getStock_count() + "件")
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.btnDelete);
    }
}
