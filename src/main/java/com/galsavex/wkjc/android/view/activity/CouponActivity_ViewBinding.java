/*
 * Binds CouponActivity's views through ButterKnife's Utils. The three tab views are wired to
 * onViewClicked and kept in fields so unbind can detach their listeners. The single-argument
 * constructor binds against the window's decor view. unbind clears the target's view fields and
 * may run only once.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavex.wkjc.android.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View couponCenterTvView;

  private View pointsExchangeTvView;

  private View myCouponTvView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the decor view as the root, so every required id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.coupon_center_tv, "field 'couponCenterTv' and method 'onViewClicked'");
    target.couponCenterTv = Utils.castView(view, R.id.coupon_center_tv, "field 'couponCenterTv'", TextView.class);
    couponCenterTvView = view;
    // DebouncingOnClickListener drops taps that arrive too quickly after one another before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.points_exchange_tv, "field 'pointsExchangeTv' and method 'onViewClicked'");
    target.pointsExchangeTv = Utils.castView(view, R.id.points_exchange_tv, "field 'pointsExchangeTv'", TextView.class);
    pointsExchangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_tv, "field 'myCouponTv' and method 'onViewClicked'");
    target.myCouponTv = Utils.castView(view, R.id.my_coupon_tv, "field 'myCouponTv'", TextView.class);
    myCouponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handlers, so no references to them are kept beyond the
    // target's fields.
    target.myIntegralTv = Utils.findRequiredViewAsType(source, R.id.my_integral_tv, "field 'myIntegralTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponCenterTv = null;
    target.pointsExchangeTv = null;
    target.myCouponTv = null;
    target.myIntegralTv = null;
    target.recycler = null;
    target.refresh = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    couponCenterTvView.setOnClickListener(null);
    couponCenterTvView = null;
    pointsExchangeTvView.setOnClickListener(null);
    pointsExchangeTvView = null;
    myCouponTvView.setOnClickListener(null);
    myCouponTvView = null;
  }
}
