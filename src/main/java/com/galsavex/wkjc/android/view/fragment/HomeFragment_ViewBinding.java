/*
 * Binds HomeFragment's search text, sign icon, tab strip, pager and floating view to its fields,
 * and sends clicks on search_tv, float_iv and sign_ll to its onViewClicked. unbind clears the
 * fields and removes the three listeners, and may be called only once.
 */
package com.galsavex.wkjc.android.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.weight.HomeFloatView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchTvView;
  private View floatIvView;
  private View signLlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // search_tv is looked up once as a View, cast for the searchTv field and kept in searchTvView
    // so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only and take no listener; a missing id or a wrong type throws at
    // bind time.
    target.signIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'signIv'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.float_iv, "field 'floatIv' and method 'onViewClicked'");
    target.floatIv = Utils.castView(view, R.id.float_iv, "field 'floatIv'", HomeFloatView.class);
    floatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sign_ll is a click source only, with no field on the fragment, which matches the sign_ll
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.sign_ll, "method 'onViewClicked'");
    signLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of touching the
   * views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.signIv = null;
    target.tab = null;
    target.vp = null;
    target.floatIv = null;

    // Removing the listeners drops the views' references to listeners that capture the fragment.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    floatIvView.setOnClickListener(null);
    floatIvView = null;
    signLlView.setOnClickListener(null);
    signLlView = null;
  }
}
