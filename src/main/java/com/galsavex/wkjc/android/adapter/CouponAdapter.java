/*
 * Shows coupons in three layouts chosen by the bean's item type (0, 1 or 2). Every layout gets a
 * kind label from coupon_type, the goods scope, the expiry and the coupon name. Type 0 also shows
 * claim progress, the remaining count and a points exchange. Type 1 exposes the use button. Type 2
 * registers no click targets.
 */
package com.galsavex.wkjc.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(List<CouponBean> data) {
        super(data);
        //初始化 addItemType
        addItemType(0, R.layout.item_coupon_one);
        addItemType(1, R.layout.item_coupon_two);
        addItemType(2, R.layout.item_coupon_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView conpon_type_tv = helper.getView(R.id.coupon_type_tv);
        TextView goods_name_tv = helper.getView(R.id.goods_name_tv);
        // Only coupon_type 1, 2 and 3 set the label. Single-item and category coupons show the
        // goods name, and the general coupon shows "all".
        switch (item.getCoupon_type()) {
            case 1:
                conpon_type_tv.setText("单品券");
                goods_name_tv.setText(item.getGoods_name());
                break;
            case 2:
                conpon_type_tv.setText("分类券");
                goods_name_tv.setText(item.getGoods_name());
                break;
            case 3:
                conpon_type_tv.setText("通用券");
                goods_name_tv.setText("全部");
                break;
        }
        TextView use_time_tv = helper.getView(R.id.use_time_tv);
        use_time_tv.setText("使用期限:"+item.getExpired());
        helper.setText(R.id.cut_money_tv, item.getName());
        switch (helper.getItemViewType()) {
            case 0:

                ProgressBar pbBar = helper.getView(R.id.progress);
                // The float cast stops integer division from truncating the result. With receive 3
                // and quant 12, 3/12*100 gives 25, while integer division would give 0.
                float p = ((float) item.getReceive()) / item.getQuant() * 100;
                pbBar.setProgress((int) p);
                TextView num_tv = helper.getView(R.id.num_tv);
                if (item.getQuant() == 0) {
                    num_tv.setVisibility(View.GONE);
                } else {
                    num_tv.setVisibility(View.VISIBLE);
                }
                TextView integral_tv = helper.getView(R.id.integral_tv);
                integral_tv.setText("积分兑换:" + item.getIntegral());
                // A coupon that costs no points hides the exchange line.
                if (item.getIntegral() == 0) {
                    integral_tv.setVisibility(View.GONE);
                } else {
                    integral_tv.setVisibility(View.VISIBLE);
                }

                TextView get_tv = helper.getView(R.id.get_tv);
                // A free coupon shows the one-character claim label at 20 sp, and a points coupon
                // shows the two-line exchange label at 14 sp.
                get_tv.setText(item.getIntegral() == 0 ? "领" : "立即\n兑换");
                get_tv.setTextSize(item.getIntegral() == 0 ? 20 : 14);
                // The remaining count is quant minus receive, so quant 12 and receive 3 show
                // "剩余9张".
                helper.setText(R.id.num_tv, "剩余" + (item.getQuant() - item.getReceive()) + "张")
                        .addOnClickListener(R.id.get_tv)
                        .addOnClickListener(R.id.caption_tv)
                        .addOnClickListener(R.id.coupon_goods_ll);
                break;
            case 1:
                helper.addOnClickListener(R.id.use_tv)
                        .addOnClickListener(R.id.caption_tv)
                        .addOnClickListener(R.id.my_coupon_goods_ll);
                break;
            case 2:
                break;
        }
    }
}
