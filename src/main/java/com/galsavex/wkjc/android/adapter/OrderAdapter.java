/*
 * Binds order cards. The state code picks the status text and which action buttons show, and
 * delivery type 2 hides the address block and the postage link. Totals, order number and the
 * receiver line follow, and the order's line items go into a nested list. Taps on the postage,
 * confirm, cancel, notice and pay views go to the host as child clicks. A tap on any line item
 * opens OrderDetailActivity for the whole order.
 */
package com.galsavex.wkjc.android.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.OrderListBean;
import com.galsavex.wkjc.android.view.activity.OrderDetailActivity;
import com.galsavex.wkjc.android.weight.GlideRoundTransform;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public OrderAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean item) {
        TextView state_tv = helper.getView(R.id.state_tv);
        TextView notice_tv = helper.getView(R.id.notice_tv);
        TextView know_postage_tv = helper.getView(R.id.know_postage_tv);
        TextView cancel_tv = helper.getView(R.id.cancel_tv);
        TextView confirm_tv = helper.getView(R.id.confirm_tv);
        TextView pay_tv = helper.getView(R.id.pay_tv);
        LinearLayout address_ll = helper.getView(R.id.address_ll);
        LinearLayout tv_ll = helper.getView(R.id.tv_ll);
        LinearLayout bom_ll = helper.getView(R.id.bom_ll);
        //配送类型为2时不显示地址和运费
        address_ll.setVisibility(item.getDelivery_type() == 2 ? View.GONE : View.VISIBLE);
        know_postage_tv.setVisibility(item.getDelivery_type() == 2 ? View.GONE : View.VISIBLE);
        //1待支付 2待发货 3待收货 4已完成 9已取消
        notice_tv.setVisibility(item.getState()==2?View.VISIBLE:View.GONE);
        // Each case sets the status text and all three buttons, so a recycled holder keeps none
        // from its previous bind. States other than 1, 2, 3, 4 and 9 leave them unchanged.
        switch (item.getState()) {
            case 1:
                state_tv.setText("待支付");
                bom_ll.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.VISIBLE);
                confirm_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                state_tv.setText("待发货");
                // In states 2, 4 and 9 the bottom bar follows delivery type, while states 1 and 3
                // always show it. For example, state 4 with delivery type 2 hides the bar, but
                // state 3 with delivery type 2 shows it with the confirm button.
                bom_ll.setVisibility(item.getDelivery_type() == 2 ? View.GONE : View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);
                break;
            case 3:
                state_tv.setText("待收货");
                cancel_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.GONE);
                bom_ll.setVisibility(View.VISIBLE);
                break;
            case 4:
                state_tv.setText("已完成");
                bom_ll.setVisibility(item.getDelivery_type() == 2 ? View.GONE : View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);
                break;
            case 9:
                state_tv.setText("已取消");
                bom_ll.setVisibility(item.getDelivery_type() == 2 ? View.GONE : View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);
                break;
        }

        // The address line is receiver, two spaces, mobile, a newline, then the address.
        helper.setText(R.id.code_tv, item.getOrder_number())
                .setText(R.id.price_tv, "￥" + item.getGoods_price())
                .setText(R.id.postage_tv, "￥" + item.getPostage())
                .setText(R.id.address_tv, item.getReceiver()
                        + "  "
                        + item.getMobile() + "\n" +
                        item.getAddress())
                .addOnClickListener(R.id.know_postage_tv)
                .addOnClickListener(R.id.confirm_tv)
                .addOnClickListener(R.id.cancel_tv)
                .addOnClickListener(R.id.notice_tv)
                .addOnClickListener(R.id.pay_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        // A new inner adapter is built on every bind, holding only this order's detail list.
        final ItemAdapter itemAdapter = new ItemAdapter(item.getDetail());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the order captured at bind time, so tapping any line item opens this order
                // no matter which position was tapped.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("orderId", item.getId()));
            }
        });
    }

    /**
     * Line items of one order, using the same layout and fields as OrderDetailAdapter. The
     * thumbnail is cropped and rounded, and the amount gets an X prefix.
     */
    class ItemAdapter extends BaseQuickAdapter<OrderListBean.DetailBean, BaseViewHolder> {

        public ItemAdapter(@Nullable List<OrderListBean.DetailBean> data) {
            super(R.layout.item_confirm_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.DetailBean item) {
            ImageView imageView = helper.getView(R.id.iv);
            Glide.with(mContext)
                    .load(item.getImg_url())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .into(imageView);
            helper.setText(R.id.content_tv, item.getGoods_name())
                    .setText(R.id.stock_tv, item.getSpec_style())
                    .setText(R.id.price_tv, item.getPrice())
                    .setText(R.id.num_tv, "X" + item.getAmount());
        }
    }
}
