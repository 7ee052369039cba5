/*
 * Binds the refresh and recycler views of MoreSpecialGoodsActivity and releases them. The
 * constructors assign both fields from the given view tree, and unbind nulls them and can run only
 * once per binding.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavex.wkjc.android.R;

public class MoreSpecialGoodsActivity_ViewBinding implements Unbinder {
  private MoreSpecialGoodsActivity target;

  @UiThread
  public MoreSpecialGoodsActivity_ViewBinding(MoreSpecialGoodsActivity target) {
    // Searches from the window's decor view, which covers the whole content layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSpecialGoodsActivity_ViewBinding(MoreSpecialGoodsActivity target, View source) {
    this.target = target;

    // Throws if R.id.recycler is missing or is not a RecyclerView, so a layout change shows up as
    // soon as the view is bound.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSpecialGoodsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
