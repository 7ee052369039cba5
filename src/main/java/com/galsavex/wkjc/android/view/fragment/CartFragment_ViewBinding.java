/*
 * Connects the views of a CartFragment's layout to its fields and sends clicks on the checkbox and
 * the place-order view to target.onViewClicked. The constructor looks up each required view by id
 * and casts it to the field's type. unbind reverses this by nulling the fields and detaching the
 * two listeners. unbind works once; a second call throws.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavex.wkjc.android.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the flag that the bindings are still
   * live.
   */
  private CartFragment target;

  private View checkboxView;

  private View placeOrderTvView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The checkbox is both a field and a click source, so the raw view is kept in checkboxView
    // for unbind() to detach.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; doClick passes the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    // Same pattern as the checkbox: the raw view is kept in placeOrderTvView so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.place_order_tv, "field 'placeOrderTv' and method 'onViewClicked'");
    target.placeOrderTv = Utils.castView(view, R.id.place_order_tv, "field 'placeOrderTv'", TextView.class);
    placeOrderTvView = view;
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
    CartFragment target = this.target;
    // Clearing target before anything else means a repeated unbind fails here instead of working
    // on views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.checkbox = null;
    target.totalPriceTv = null;
    target.bottomRl = null;
    target.placeOrderTv = null;

    // Removing the listeners stops the views holding anonymous listeners that still reference the
    // fragment.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    placeOrderTvView.setOnClickListener(null);
    placeOrderTvView = null;
  }
}
