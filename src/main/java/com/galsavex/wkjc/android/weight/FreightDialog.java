/*
 * Shows a centred popup that breaks down delivery costs. The constructor inflates the layout,
 * keeps references to five text views and makes the exit row dismiss the dialog. setData writes
 * weight, carrying fee, distance, postage and total postage from a FreightBean, each with its unit
 * or yuan sign. show stretches the window to screen width minus 32 dp margins.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.FreightBean;

public class FreightDialog extends Dialog {
    /**
     * These package-private fields are assigned only in initView.
     */
    TextView weightTv;
    TextView carryPriceTv;
    TextView distanceTv;
    TextView freightPriceTv;
    TextView totalPriceTv;
    LinearLayout exitLl;


    public FreightDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_freight, null);
        weightTv = inflate.findViewById(R.id.weight_tv);
        carryPriceTv = inflate.findViewById(R.id.carry_price_tv);
        distanceTv = inflate.findViewById(R.id.distance_tv);
        freightPriceTv = inflate.findViewById(R.id.freight_price_tv);
        totalPriceTv = inflate.findViewById(R.id.total_price_tv);
        exitLl = inflate.findViewById(R.id.exit_ll);

        exitLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreightDialog.this.dismiss();
            }
        });
        setContentView(inflate);
        getWindow().setGravity(Gravity.CENTER);
        // Tapping outside dismisses the dialog in the same way the exit row does.
        setCanceledOnTouchOutside(true);
    }

    public void setData(FreightBean bean) {
        // Values are concatenated exactly as the bean returns them, so a weight of 12.5 shows as
        // "12.5kg".
        weightTv.setText(bean.getTotal_weight() + "kg");
        carryPriceTv.setText("￥" + bean.getCarry_fee());
        distanceTv.setText(bean.getDistance() + "km");
        freightPriceTv.setText("￥" + bean.getPostage());
        totalPriceTv.setText("￥" + bean.getTotal_postage());
    }


    /**
     * Uses the same window sizing as the coupon dialog but with 32 dp side padding, which gives
     * 296 dp of content on a 360 dp screen.
     */
    @Override
    public void show() {
        super.show();

        //window大小根据view的宽高大小来确定
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置左右边距
        getWindow().getDecorView().setPadding(SizeUtils.dp2px(32), 0, SizeUtils.dp2px(32), 0);

        getWindow().setAttributes(lp);

    }
}
