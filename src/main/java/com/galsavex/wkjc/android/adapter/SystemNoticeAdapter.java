/*
 * Binds each NoticeBean to an item_system_notice row. The notice content goes through the RichText
 * view's setRichText, while the add time and title are set as plain text.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.NoticeBean;
import com.galsavex.wkjc.android.weight.richtext.RichText;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public SystemNoticeAdapter(@Nullable List<NoticeBean> data) {
        super(R.layout.item_system_notice, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NoticeBean item) {
        // content_tv has to be a RichText in the layout, because getView's result is assigned to
        // that type.
        RichText richText = helper.getView(R.id.content_tv);
        richText.setRichText(item.getContent());
        helper.setText(R.id.time_tv, item.getAdd_time())
                .setText(R.id.title_tv, item.getTitle());
    }
}
