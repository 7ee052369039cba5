/*
 * Connects AccountSafetyActivity's fields and row clicks to its inflated views. The constructor
 * finds the two TextViews and the three row views under source and keeps the rows. It gives each
 * row a debouncing listener that forwards to onViewClicked. unbind undoes all of this once, after
 * which the activity holds no view references and the rows hold no listeners pointing back at it.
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

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View mobileRlView;
  private View emailRlView;
  private View pwdRlView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // The window's decor view is the search root, so this must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_rl, "method 'onViewClicked'");
    mobileRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_rl, "method 'onViewClicked'");
    emailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_rl, "method 'onViewClicked'");
    pwdRlView = view;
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
    AccountSafetyActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileTv = null;
    target.emailTv = null;

    // The listeners are removed because each anonymous listener captures target and would
    // otherwise keep the destroyed activity reachable from the views.
    mobileRlView.setOnClickListener(null);
    mobileRlView = null;
    emailRlView.setOnClickListener(null);
    emailRlView = null;
    pwdRlView.setOnClickListener(null);
    pwdRlView = null;
  }
}
