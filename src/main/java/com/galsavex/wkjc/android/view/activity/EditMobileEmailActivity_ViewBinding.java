/*
 * Connects the views of an edit-mobile-and-email screen to fields of EditMobileEmailActivity, and
 * sends clicks on the verify text and the submit button to its onViewClicked method. The
 * one-argument constructor passes the window's decor view to the two-argument one, which fills the
 * fields and attaches debouncing click listeners. unbind can run once after binding; it nulls the
 * fields and detaches both listeners.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class EditMobileEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which uses that null state to reject a second call.
   */
  private EditMobileEmailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own verifyTv field is cleared
   * separately.
   */
  private View verifyTvView;
  private View btnView;

  @UiThread
  public EditMobileEmailActivity_ViewBinding(EditMobileEmailActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileEmailActivity_ViewBinding(final EditMobileEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", EditText.class);
    target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", EditText.class);
    // One lookup serves both the field and the click listener, so the description names both in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
    target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
    verifyTvView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button is looked up only to attach a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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
    EditMobileEmailActivity target = this.target;
    // A second call stops here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEd = null;
    target.emailEd = null;
    target.verifyEd = null;
    target.verifyTv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
