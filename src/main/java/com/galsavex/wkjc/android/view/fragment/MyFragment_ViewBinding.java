/*
 * Connects MyFragment to its inflated root view in two halves. Twelve views are stored in the
 * fragment's fields, and eighteen views get a debounced click listener that calls
 * target.onViewClicked with the tapped view. The icon and identity images are both field and click
 * target, while the other sixteen clickable views have no fragment field and are held only in this
 * object's own references. unbind() reverses both halves: it nulls the fragment's fields, then
 * removes every listener and drops the references, after which those fragment fields are null.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.weight.CustomizedProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's views and sends clicks on its rows to onViewClicked. Two of the rows are
 * named by their id values, as in the fragment's @OnClick. unbind() may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; the null check on it is what rejects a second call.
   */
  private MyFragment target;

  /**
   * References to every view given a listener, held so unbind() can remove the listeners even
   * though the fragment has no field for most of these views.
   */
  private View iconIvView;
  private View identityIvView;
  private View accountRlView;
  private View collectRlView;
  private View contactUsRlView;
  private View aboutRlView;
  private View shareAppRlView;
  private View versionRlView;
  private View exitRlView;
  private View addressRlView;
  private View numLlView;
  private View allOrderLlView;
  private View waitPayRlView;
  private View waitTakeDeliverRlView;
  private View waitDeliverRlView;
  private View succeedRlView;
  private View cancelRlView;
  private View priceProportionRlView;

  /**
   * Takes the root view explicitly, since a fragment has no window of its own to search. Lookups
   * run top to bottom, so a missing id throws midway and leaves the fields assigned before it set,
   * with no Unbinder returned to clear them.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description lists both uses, so a
    // missing icon_iv reports them together.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", CircleImageView.class);
    iconIvView = view;
    // The debounced listener ignores a second tap that arrives right after the first, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked can tell
        // the rows apart only through that view, such as its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views from here through cancelTv: each gets a field but no listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_iv, "field 'identityIv' and method 'onViewClicked'");
    target.identityIv = Utils.castView(view, R.id.identity_iv, "field 'identityIv'", ImageView.class);
    identityIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressMaxNumTv = Utils.findRequiredViewAsType(source, R.id.progress_max_num_tv, "field 'progressMaxNumTv'", TextView.class);
    // CustomizedProgressBar draws its fill from the limits given to setCount and the value given
    // to setCurrentCount.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CustomizedProgressBar.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.waitPayTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'waitPayTv'", TextView.class);
    target.waitDeliverTv = Utils.findRequiredViewAsType(source, R.id.wait_deliver_tv, "field 'waitDeliverTv'", TextView.class);
    target.waitTakeDeliverTv = Utils.findRequiredViewAsType(source, R.id.wait_take_deliver_tv, "field 'waitTakeDeliverTv'", TextView.class);
    target.succeedTv = Utils.findRequiredViewAsType(source, R.id.succeed_tv, "field 'succeedTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // From here on only clicks are bound: the description names just the method, and the view is
    // kept in this object's own field for unbind().
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'onViewClicked'");
    accountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_rl, "method 'onViewClicked'");
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_rl, "method 'onViewClicked'");
    contactUsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onViewClicked'");
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app_rl, "method 'onViewClicked'");
    shareAppRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_rl, "method 'onViewClicked'");
    versionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_rl, "method 'onViewClicked'");
    exitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onViewClicked'");
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_ll, "method 'onViewClicked'");
    numLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_ll, "method 'onViewClicked'");
    allOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_rl, "method 'onViewClicked'");
    waitPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_take_deliver_rl, "method 'onViewClicked'");
    waitTakeDeliverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_deliver_rl, "method 'onViewClicked'");
    waitDeliverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.succeed_rl, "method 'onViewClicked'");
    succeedRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_rl, "method 'onViewClicked'");
    cancelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once it succeeds, all eighteen listeners are set and every reference field is
    // non-null, which unbind() relies on when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.price_proportion_rl, "method 'onViewClicked'");
    priceProportionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, on the main thread. A subclass that overrides it must call this version, which both
   * clears the fragment's fields and detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field nulled before any clearing, so a second call fails the check
    // at once instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.identityIv = null;
    target.progressNumTv = null;
    target.progressMaxNumTv = null;
    target.progress = null;
    target.infoTv = null;
    target.waitPayTv = null;
    target.waitDeliverTv = null;
    target.waitTakeDeliverTv = null;
    target.succeedTv = null;
    target.cancelTv = null;

    // Removing the listeners matters: each one holds the fragment through the captured target, so
    // a view kept alive elsewhere would otherwise keep the fragment too.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    identityIvView.setOnClickListener(null);
    identityIvView = null;
    accountRlView.setOnClickListener(null);
    accountRlView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    contactUsRlView.setOnClickListener(null);
    contactUsRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
    shareAppRlView.setOnClickListener(null);
    shareAppRlView = null;
    versionRlView.setOnClickListener(null);
    versionRlView = null;
    exitRlView.setOnClickListener(null);
    exitRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    numLlView.setOnClickListener(null);
    numLlView = null;
    allOrderLlView.setOnClickListener(null);
    allOrderLlView = null;
    waitPayRlView.setOnClickListener(null);
    waitPayRlView = null;
    waitTakeDeliverRlView.setOnClickListener(null);
    waitTakeDeliverRlView = null;
    waitDeliverRlView.setOnClickListener(null);
    waitDeliverRlView = null;
    succeedRlView.setOnClickListener(null);
    succeedRlView = null;
    cancelRlView.setOnClickListener(null);
    cancelRlView = null;
    priceProportionRlView.setOnClickListener(null);
    priceProportionRlView = null;
  }
}
