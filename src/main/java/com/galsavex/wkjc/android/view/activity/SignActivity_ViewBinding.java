/*
 * Binds SignActivity's five view fields to its layout and routes clicks on btn, detail_tv and
 * exchange_tv to onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches the three listeners, and it throws if called a second time.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SignActivity target;

  private View btnView;

  private View detailTvView;

  private View exchangeTvView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.accumulativeTv = Utils.findRequiredViewAsType(source, R.id.accumulative_tv, "field 'accumulativeTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    // btn is both a field and a click target, so it is found once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detail_tv and exchange_tv only route clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.detail_tv, "method 'onViewClicked'");
    detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_tv, "method 'onViewClicked'");
    exchangeTvView = view;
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
    SignActivity target = this.target;
    // Throws on a repeated unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.accumulativeTv = null;
    target.recycler = null;
    target.dayTv = null;
    target.btn = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // alive.
    btnView.setOnClickListener(null);
    btnView = null;
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    exchangeTvView.setOnClickListener(null);
    exchangeTvView = null;
  }
}
