/*
 * Binds the five input and text views of EditPwdActivity's layout and sends clicks on the verify
 * text and the button to its onViewClicked. The one-argument constructor searches the window's
 * decor view, while the two-argument one works on any root it is given, filling fields in order
 * and attaching debouncing listeners. unbind undoes this once by nulling the fields and removing
 * both listeners, and a second call throws.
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

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View verifyTvView;
  private View btnView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, naming the field in
    // its message.
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    target.verifyEd = Utils.findRequiredViewAsType(source, R.id.verify_ed, "field 'verifyEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
    // castView checks that the view found for the click binding is a TextView before storing it.
    target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
    verifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    target.pwdAgainEd = Utils.findRequiredViewAsType(source, R.id.pwd_again_ed, "field 'pwdAgainEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // Both listeners call the same method, which tells the views apart by id.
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
    EditPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used even if a later step fails.
    this.target = null;

    target.mobileEd = null;
    target.verifyEd = null;
    target.verifyTv = null;
    target.pwdEd = null;
    target.pwdAgainEd = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are already
    // null.
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
