/*
 * Shows a centred coupon popup. The constructor inflates the layout and wires the close and claim
 * buttons. setData fills the price, type, expiry and background image from a CouponBean, and show
 * widens the window to the screen minus side margins. Pressing the claim button calls the
 * registered CouponDialogListener and then dismisses; the close button or a tap outside only
 * dismisses.
 */
package com.galsavex.wkjc.android.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.bean.CouponBean;

public class CouponDialog extends Dialog {
    private CouponDialogListener listener;

    private ImageView bgIv;
    private ImageView closeIv;
    private TextView priceTv;
    private TextView couponTypeTv;
    private TextView timeTv;
    private TextView getTv;

    /**
     * One listener is shared by both buttons and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close_iv:
                    CouponDialog.this.dismiss();
                    break;
                case R.id.get_tv:
                    // The callback runs before dismiss, so the dialog is still showing while the
                    // listener handles the claim.
                    listener.draw_coupon();
                    CouponDialog.this.dismiss();
                    break;

            }
        }
    };

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.NoticeDialog);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon, null);
        bgIv = inflate.findViewById(R.id.bg_iv);
        closeIv = inflate.findViewById(R.id.close_iv);
        priceTv = inflate.findViewById(R.id.price_tv);
        couponTypeTv = inflate.findViewById(R.id.coupon_type_tv);
        timeTv = inflate.findViewById(R.id.time_tv);
        getTv = inflate.findViewById(R.id.get_tv);
        closeIv.setOnClickListener(onClickListener);
        getTv.setOnClickListener(onClickListener);
        setContentView(inflate);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    public void setCouponDialogListener(CouponDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Needs initView to have run, which the constructor guarantees, because it writes into the
     * views found there.
     */
    public void setData(CouponBean bean) {
        // Keeps only the text before the first dot, so "20.00" shows as 20.
        priceTv.setText(bean.getFull_cut().split("\\.")[0]);
        // Types 1, 2 and 3 map to the single-item, category and general coupon labels; any other
        // value leaves the label text as it was.
        switch (bean.getCoupon_type()) {
            case 1:
                couponTypeTv.setText("单品券");
                break;
            case 2:
                couponTypeTv.setText("分类券");
                break;
            case 3:
                couponTypeTv.setText("通用券");
                break;
        }
        timeTv.setText(bean.getExpired());

        Glide.with(getContext()).load(bean.getPush_img()).into(bgIv);
    }


    @Override
    public void show() {
        // Window attributes are set after super.show() so the match-parent width and 28 dp side
        // padding override the style's sizing; on a 360 dp wide screen the content spans 304 dp.
        super.show();

        //window大小根据view的宽高大小来确定
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置左右边距
        getWindow().getDecorView().setPadding(SizeUtils.dp2px(28), 0, SizeUtils.dp2px(28), 0);

        getWindow().setAttributes(lp);

    }
}
