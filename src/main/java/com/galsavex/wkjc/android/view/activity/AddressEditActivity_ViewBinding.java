/*
 * Binds AddressEditActivity's form widgets and click targets to its layout. The constructor finds
 * the address label, three EditTexts, two RadioButtons, the CheckBox and the save button under
 * source. It then routes clicks on the save button and the address picker row to onViewClicked
 * through debouncing listeners. unbind clears every field and listener exactly once.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View btnView;
  private View addressSelectView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.doorNumEd = Utils.findRequiredViewAsType(source, R.id.door_num_ed, "field 'doorNumEd'", EditText.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'manRb'", RadioButton.class);
    target.womenRb = Utils.findRequiredViewAsType(source, R.id.women_rb, "field 'womenRb'", RadioButton.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.mobile_ed, "field 'mobileEd'", EditText.class);
    target.defaultCheck = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'defaultCheck'", CheckBox.class);
    // The btn view is both a bound field and a click target, so one lookup serves both: castView
    // checks its type for the button field, and the same view keeps the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.btn, "field 'button'", Button.class);
    btnView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, which keeps a double tap on save
    // from reaching onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_select, "method 'onViewClicked'");
    addressSelectView = view;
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
    AddressEditActivity target = this.target;
    // Calling unbind after the bindings are cleared throws rather than touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.doorNumEd = null;
    target.nameEd = null;
    target.manRb = null;
    target.womenRb = null;
    target.mobileEd = null;
    target.defaultCheck = null;
    target.button = null;

    btnView.setOnClickListener(null);
    btnView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
  }
}
