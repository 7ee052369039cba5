/*
 * Connects PayOrderActivity to its layout: the constructor finds five views by id and stores them
 * in the activity's fields, then wires the two payment rows to onViewClicked(); unbind() undoes
 * both.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;

    /**
     * Kept only so unbind() can remove the listeners from these rows.
     */
    private View alipayView;
    private View wechatPayView;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Uses the window's decor view as the root searched, so it works only after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.orderPayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'orderPayPriceTv'", TextView.class);
        target.onLinePayPriceTv = Utils.findRequiredViewAsType(source, R.id.on_line_pay_price_tv, "field 'onLinePayPriceTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.alipay_rl, "method 'onViewClicked'");
        alipayView = view;
        // The debouncing listener drops a second tap that comes before the first is handled, so a
        // fast double tap does not request payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_pry_rl, "method 'onViewClicked'");
        wechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderActivity target = this.target;
        // A second unbind() fails here; target is cleared first so this object stops holding the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.orderPayPriceTv = null;
        target.onLinePayPriceTv = null;
        target.infoTv = null;
        target.infoLl = null;

        // The listeners reference the activity, so they are removed along with the field
        // references.
        alipayView.setOnClickListener(null);
        alipayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
    }
}
