/*
 * Butter Knife binding for the time selection screen. It fills the two labels and two underline
 * views, and it routes clicks on both date rows to the activity's single onViewClicked handler. It
 * keeps references to the two clickable rows so that unbind can remove their listeners as well as
 * clear the activity's fields.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class OrderSelectTimeActivity_ViewBinding implements Unbinder {
  private OrderSelectTimeActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the start row.
   */
  private View startTimeLlView;

  private View endTimeLlView;

  @UiThread
  public OrderSelectTimeActivity_ViewBinding(OrderSelectTimeActivity target) {
    // Binds against the decor view, so every id used below must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSelectTimeActivity_ViewBinding(final OrderSelectTimeActivity target, View source) {
    this.target = target;

    // One local view variable is reused for both clickable rows, each stored in its own field
    // right after lookup.
    View view;
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    // The underline views are found with the untyped lookup because the fields are plain View.
    target.startLine = Utils.findRequiredView(source, R.id.start_line, "field 'startLine'");
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endLine = Utils.findRequiredView(source, R.id.end_line, "field 'endLine'");
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onViewClicked'");
    startTimeLlView = view;
    // DebouncingOnClickListener is Butter Knife's listener that drops a click arriving right after
    // another, which keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onViewClicked'");
    endTimeLlView = view;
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
    OrderSelectTimeActivity target = this.target;
    // A cleared target marks bindings already released, so a second unbind throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.startLine = null;
    target.endTimeTv = null;
    target.endLine = null;

    // The listeners must be removed, because they hold the activity and would keep it reachable
    // through the views.
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    endTimeLlView.setOnClickListener(null);
    endTimeLlView = null;
  }
}
