/*
 * Binds ConfirmOrderActivity's annotated fields and its click handler to views looked up by id,
 * and clears them again. The two-argument constructor, which ButterKnife.bind(this, rootView) in
 * the base activity reaches, assigns each field from the source view and attaches a debouncing
 * click listener to six clickable views, each routing to onViewClicked. It keeps its own
 * references to those six views so that unbind can remove their listeners after nulling the
 * activity's fields. The instance serves as the Unbinder that the base activity stores and calls
 * in onDestroy.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    private View addressRlView;
    private View leftTvView;
    private View rightTvView;
    private View explainIvView;
    private View couponRlView;
    private View sendOrderTvView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the source, so lookups span the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws IllegalStateException with the quoted
        // description, so a layout change fails at bind time rather than later.
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // The description names both the field and the method, so an error for this id points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
        target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
        addressRlView = view;
        // The debouncing listener drops a second tap that arrives before the first has finished
        // dispatching, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
        target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        leftTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.goodsTotalTv = Utils.findRequiredViewAsType(source, R.id.goods_total_tv, "field 'goodsTotalTv'", TextView.class);
        target.fullTv = Utils.findRequiredViewAsType(source, R.id.full_tv, "field 'fullTv'", TextView.class);
        target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
        target.freightPriceTv = Utils.findRequiredViewAsType(source, R.id.freight_price_tv, "field 'freightPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.explain_iv, "field 'explainIv' and method 'onViewClicked'");
        target.explainIv = Utils.castView(view, R.id.explain_iv, "field 'explainIv'", ImageView.class);
        explainIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.freightExplainTv = Utils.findRequiredViewAsType(source, R.id.freight_explain_tv, "field 'freightExplainTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
        target.colorLineIv = Utils.findRequiredViewAsType(source, R.id.color_line_iv, "field 'colorLineIv'", ImageView.class);
        target.remarkEd = Utils.findRequiredViewAsType(source, R.id.remark_ed, "field 'remarkEd'", EditText.class);
        // coupon_rl and send_order_tv have no field in the activity; only their listeners and the
        // stored views exist.
        view = Utils.findRequiredView(source, R.id.coupon_rl, "method 'onViewClicked'");
        couponRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_order_tv, "method 'onViewClicked'");
        sendOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Called from the base activity's onDestroy; clears fields first, then listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.defaultTv = null;
        target.infoTv = null;
        target.addressTv = null;
        target.addressRl = null;
        target.recycler = null;
        target.leftTv = null;
        target.rightTv = null;
        target.goodsTotalTv = null;
        target.fullTv = null;
        target.couponPriceTv = null;
        target.freightPriceTv = null;
        target.explainIv = null;
        target.freightExplainTv = null;
        target.totalPriceTv = null;
        target.totalNumTv = null;
        target.colorLineIv = null;
        target.remarkEd = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous classes.
        addressRlView.setOnClickListener(null);
        addressRlView = null;
        leftTvView.setOnClickListener(null);
        leftTvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        explainIvView.setOnClickListener(null);
        explainIvView = null;
        couponRlView.setOnClickListener(null);
        couponRlView = null;
        sendOrderTvView.setOnClickListener(null);
        sendOrderTvView = null;
    }
}
