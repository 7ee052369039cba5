/*
 * Shows a product's SKU groups as outer rows, each with the group name over a wrapping grid of
 * option chips. Every bind builds a fresh FlexboxLayoutManager and InnerAdapter for that row, so a
 * recycled row only ever holds the current group's options. A tap on a chip goes to the single
 * SKUListener with the chip's index and the outer row's index. InnerAdapter draws each chip as
 * selected or not from its isCheck flag. setSkuClickListener must be called before any chip is
 * tapped.
 */
package com.galsavex.wkjc.android.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.GoodsDetailBean;

import java.util.List;

public class GoodSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.StockListBean.SkuBean, BaseViewHolder> {
    /**
     * Read when a chip is tapped, not when the row binds, so it may be set after binding as long
     * as it is set before the first tap.
     */
    private SKUListener listener;

    public GoodSkuAdapter(@Nullable List<GoodsDetailBean.StockListBean.SkuBean> data) {
        super(R.layout.item_goodsku_layout, data);
    }

    public void setSkuClickListener(SKUListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsDetailBean.StockListBean.SkuBean item) {
        helper.setText(R.id.item_sku_section_head_tv, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.item_sku_content_rv);
        // Wrap plus row direction plus flex start lets chips flow left to right and break onto new
        // lines. Without wrap, long groups would not break onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        InnerAdapter innerAdapter = new InnerAdapter(item.get_child());
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fails loudly on the first tap if no listener was set, rather than ignoring the
                // tap.
                if (listener == null) {
                    throw new NullPointerException("请设置sku点击监听");
                }
                // The group index comes from the holder's layout position at click time. For
                // example, a tap on the third chip of the second group gives position 2 and
                // groupPosition 1.
                listener.skuClick(adapter, view, position, helper.getLayoutPosition());
            }
        });
    }

    public interface SKUListener {
        /**
         * position is the option's index within its group. groupPosition is the index of the group
         * row in the outer list.
         */
        void skuClick(BaseQuickAdapter adapter, View view, int position, int groupPosition);
    }

    /**
     * Option chips of one group. The highlight is driven only by each ChildBean's isCheck, so
     * changing the selection means updating those flags and rebinding.
     */
    class InnerAdapter extends BaseQuickAdapter<GoodsDetailBean.StockListBean.SkuBean.ChildBean, BaseViewHolder> {

        public InnerAdapter(List<GoodsDetailBean.StockListBean.SkuBean.ChildBean> data) {
            super(R.layout.item_sku_content_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailBean.StockListBean.SkuBean.ChildBean item) {
            TextView textView = helper.getView(R.id.item_sku_content_tv);
            textView.setText(item.getName());
            // Both branches set text color and background, so a recycled chip never keeps the
            // selected look from an earlier bind.
            if (item.isCheck()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_main_tv));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.six));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sku_tv));
            }
        }
    }
}
