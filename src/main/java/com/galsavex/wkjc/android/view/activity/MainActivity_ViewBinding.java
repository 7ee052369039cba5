/*
 * Connects MainActivity's views using ButterKnife. The constructor finds each required view under
 * the given root and stores it in the activity's fields. It also sends taps on the reset and
 * confirm views to the activity's onViewClicked. Later, unbind undoes all of this and clears the
 * fields.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.galsavex.wkjc.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the reset view's click listener, because the activity has no
   * field for this view.
   */
  private View resetTvView;

  private View confirmTvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every required id below must already be
    // present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainFram = Utils.findRequiredViewAsType(source, R.id.main_fram, "field 'mainFram'", FrameLayout.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", JPTabBar.class);
    target.minPriceEd = Utils.findRequiredViewAsType(source, R.id.min_price_ed, "field 'minPriceEd'", EditText.class);
    target.maxPriceEd = Utils.findRequiredViewAsType(source, R.id.max_price_ed, "field 'maxPriceEd'", EditText.class);
    target.minStockEd = Utils.findRequiredViewAsType(source, R.id.min_stock_ed, "field 'minStockEd'", EditText.class);
    target.maxStockEd = Utils.findRequiredViewAsType(source, R.id.max_stock_ed, "field 'maxStockEd'", EditText.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    // The reset and confirm views share one handler, and the clicked view itself is passed on, so
    // onViewClicked receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTvView = view;
    // The debouncing listener drops extra clicks that arrive before the previous click finishes
    // dispatching, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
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
    MainActivity target = this.target;
    // A second unbind call fails here, before it can touch listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFram = null;
    target.mainTab = null;
    target.minPriceEd = null;
    target.maxPriceEd = null;
    target.minStockEd = null;
    target.maxStockEd = null;
    target.drawLayout = null;

    // Removing the listeners stops these views from holding inner classes that still reference the
    // activity.
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
