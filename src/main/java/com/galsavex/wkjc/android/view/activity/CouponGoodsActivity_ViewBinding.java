/*
 * Binds the single RecyclerView of CouponGoodsActivity and clears it again in unbind. The
 * one-argument constructor looks it up from the window's decor view.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class CouponGoodsActivity_ViewBinding implements Unbinder {
  private CouponGoodsActivity target;

  @UiThread
  public CouponGoodsActivity_ViewBinding(CouponGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponGoodsActivity_ViewBinding(CouponGoodsActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGoodsActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
