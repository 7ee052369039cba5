/*
 * Butter Knife style binder for SearchHomeActivity. The constructor looks up the search box,
 * history layout, flexbox and recycler by id and assigns them into the activity's fields. It also
 * attaches debouncing click listeners to the back and delete-history views, and both route to
 * onViewClicked. Those two views are kept in fields so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.galsavex.wkjc.android.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View backRlView;

  private View deleteHistoryIvView;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.historyFlexbox = Utils.findRequiredViewAsType(source, R.id.history_flexbox, "field 'historyFlexbox'", FlexboxLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backRlView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so onViewClicked runs once per
    // deliberate tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete-history view shares onViewClicked with the back view, and the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.delete_history_iv, "method 'onViewClicked'");
    deleteHistoryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEd = null;
    target.historyLayout = null;
    target.historyFlexbox = null;
    target.recycler = null;

    // Detaching the listeners stops the anonymous listeners, which hold the activity as target,
    // from keeping it reachable through these views.
    backRlView.setOnClickListener(null);
    backRlView = null;
    deleteHistoryIvView.setOnClickListener(null);
    deleteHistoryIvView = null;
  }
}
