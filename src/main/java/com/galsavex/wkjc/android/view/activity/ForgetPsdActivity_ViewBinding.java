/*
 * Binds the toolbar, three input fields and verify text of ForgetPsdActivity's layout, and sends
 * clicks on the verify text and the button to its onViewClicked. The one-argument constructor
 * searches the window's decor view, and the two-argument one fills the fields in order and
 * attaches debouncing listeners. unbind may run once: it nulls the five fields and removes both
 * listeners, and a later call throws IllegalStateException.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View verifyTvView;
  private View btnView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // If any required lookup fails, it throws before later fields or listeners are set, so a
    // failed bind leaves no listeners attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", EditText.class);
    // One lookup gives both the field and the click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
    target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
    verifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // Debouncing drops rapid repeat taps, so find_psd is not started twice by a double tap.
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
    ForgetPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.mobileEd = null;
    target.verifyEd = null;
    target.verifyTv = null;
    target.pwdEd = null;

    // The listeners are removed as well as the fields, because the anonymous listeners still hold
    // the activity.
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
