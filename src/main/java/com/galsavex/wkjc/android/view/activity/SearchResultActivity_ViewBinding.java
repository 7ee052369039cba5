/*
 * Connects SearchResultActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id under a root view, casts it to the field's type and stores it
 * in the activity. It then attaches a debouncing click listener to the seven clickable ids, each
 * forwarding to onViewClicked. Those seven views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavex.wkjc.android.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SearchResultActivity target;

  /**
   * This and the six fields below are held only so unbind can remove their click listeners.
   */
  private View synthesizeTvView;

  private View backView;

  private View priceLlView;

  private View storeLlView;

  private View filtrateLlView;

  private View resetTvView;

  private View confirmTvView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description, naming the field, if the id is absent or the view has another
    // type.
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // synthesize_tv is both a bound field and a click target, so it is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.synthesize_tv, "field 'synthesizeTv' and method 'onViewClicked'");
    target.synthesizeTv = Utils.castView(view, R.id.synthesize_tv, "field 'synthesizeTv'", TextView.class);
    synthesizeTvView = view;
    // Debouncing drops a rapid repeat tap, so one tap does not send two requests through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceUpIv = Utils.findRequiredViewAsType(source, R.id.price_up_iv, "field 'priceUpIv'", ImageView.class);
    target.priceDownIv = Utils.findRequiredViewAsType(source, R.id.price_down_iv, "field 'priceDownIv'", ImageView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    target.storeUpIv = Utils.findRequiredViewAsType(source, R.id.store_up_iv, "field 'storeUpIv'", ImageView.class);
    target.storeDownIv = Utils.findRequiredViewAsType(source, R.id.store_down_iv, "field 'storeDownIv'", ImageView.class);
    target.filtrateTv = Utils.findRequiredViewAsType(source, R.id.filtrate_tv, "field 'filtrateTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.minPriceEd = Utils.findRequiredViewAsType(source, R.id.min_price_ed, "field 'minPriceEd'", EditText.class);
    target.maxPriceEd = Utils.findRequiredViewAsType(source, R.id.max_price_ed, "field 'maxPriceEd'", EditText.class);
    target.minStockEd = Utils.findRequiredViewAsType(source, R.id.min_stock_ed, "field 'minStockEd'", EditText.class);
    target.maxStockEd = Utils.findRequiredViewAsType(source, R.id.max_stock_ed, "field 'maxStockEd'", EditText.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    // back_rl and the ids below are click targets only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_ll, "method 'onViewClicked'");
    priceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ll, "method 'onViewClicked'");
    storeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_ll, "method 'onViewClicked'");
    filtrateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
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
    SearchResultActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout views.
    target.searchEd = null;
    target.synthesizeTv = null;
    target.priceTv = null;
    target.priceUpIv = null;
    target.priceDownIv = null;
    target.storeTv = null;
    target.storeUpIv = null;
    target.storeDownIv = null;
    target.filtrateTv = null;
    target.recycler = null;
    target.minPriceEd = null;
    target.maxPriceEd = null;
    target.minStockEd = null;
    target.maxStockEd = null;
    target.drawLayout = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // activity.
    synthesizeTvView.setOnClickListener(null);
    synthesizeTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    priceLlView.setOnClickListener(null);
    priceLlView = null;
    storeLlView.setOnClickListener(null);
    storeLlView = null;
    filtrateLlView.setOnClickListener(null);
    filtrateLlView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
