/*
 * Binds news list rows: a cover image loaded by Glide, the title, add time and real_name.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.NewsListBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    public MsgAdapter(@Nullable List<NewsListBean> data) {
        super(R.layout.item_new_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // No transform is applied, unlike the goods adapters, so the image keeps whatever scale
        // type the ImageView has in the layout.
        Glide.with(mContext)
                .load(item.getCover_img())
                .into(imageView);
        helper.setText(R.id.content_tv, item.getTitle())
                .setText(R.id.tv, item.getAdd_time())
                .setText(R.id.type_tv, item.getReal_name());
    }
}
