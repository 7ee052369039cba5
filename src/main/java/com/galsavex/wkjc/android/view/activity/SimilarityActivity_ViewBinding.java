/*
 * Fills the view fields of SimilarityActivity from its layout and sends clicks on seven views to
 * the activity's single onViewClicked(View) handler. Each lookup goes through ButterKnife's Utils,
 * which throws if a view id is missing or has the wrong type, so the layout must hold every listed
 * id. The constructor must run after the activity's content view is set. unbind() reverses the
 * work once: it clears the activity's fields, detaches every listener it added, and throws on a
 * second call.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.weight.MyScroll;

public class SimilarityActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind(), and null afterwards marks the bindings
   * as already cleared.
   */
  private SimilarityActivity target;

  /**
   * The click-bearing views are kept here, not only on the activity, so unbind() can remove their
   * listeners; three of them also become activity fields and four exist only here.
   */
  private View synthesizeTvView;

  private View backTopIvView;

  private View priceLlView;

  private View storeLlView;

  private View filtrateLlView;

  private View resetTvView;

  private View confirmTvView;

  @UiThread
  public SimilarityActivity_ViewBinding(SimilarityActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarityActivity_ViewBinding(final SimilarityActivity target, View source) {
    this.target = target;

    View view;
    // Looks up by id and casts in one step; the quoted text only feeds the exception message when
    // the view is absent or of another type.
    target.selectedRecycler = Utils.findRequiredViewAsType(source, R.id.selected_recycler, "field 'selectedRecycler'", RecyclerView.class);
    target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
    target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goodsRecycler, "field 'goodsRecycler'", RecyclerView.class);
    // Found first as a plain View and cast afterwards, because the same view is both stored on the
    // activity and given a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.synthesize_tv, "field 'synthesizeTv' and method 'onViewClicked'");
    target.synthesizeTv = Utils.castView(view, R.id.synthesize_tv, "field 'synthesizeTv'", TextView.class);
    synthesizeTvView = view;
    // All seven listeners call the same onViewClicked and pass the clicked view, so the activity
    // tells them apart by view id; the debouncing base drops rapid repeat taps.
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
    target.minPriceEd = Utils.findRequiredViewAsType(source, R.id.min_price_ed, "field 'minPriceEd'", EditText.class);
    target.maxPriceEd = Utils.findRequiredViewAsType(source, R.id.max_price_ed, "field 'maxPriceEd'", EditText.class);
    target.minStockEd = Utils.findRequiredViewAsType(source, R.id.min_stock_ed, "field 'minStockEd'", EditText.class);
    target.maxStockEd = Utils.findRequiredViewAsType(source, R.id.max_stock_ed, "field 'maxStockEd'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.classifyLl = Utils.findRequiredViewAsType(source, R.id.classifyLl, "field 'classifyLl'", LinearLayout.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.headLl, "field 'headLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.stickLl = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'stickLl'", LinearLayout.class);
    target.stickTopLl = Utils.findRequiredViewAsType(source, R.id.stick_top_ll, "field 'stickTopLl'", LinearLayout.class);
    target.stickContentLl = Utils.findRequiredViewAsType(source, R.id.stick_content_ll, "field 'stickContentLl'", LinearLayout.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", MyScroll.class);
    view = Utils.findRequiredView(source, R.id.backTopIv, "field 'backTopIv' and method 'onViewClicked'");
    target.backTopIv = Utils.castView(view, R.id.backTopIv, "field 'backTopIv'", ImageView.class);
    backTopIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the activity gets no field for this row, just the shared handler.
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
    // Copies target into a local and nulls the field before clearing, so a second unbind() finds
    // null and throws instead of running twice.
    SimilarityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity holds no views once unbind() has run.
    target.selectedRecycler = null;
    target.leftRecycler = null;
    target.rightRecycler = null;
    target.goodsRecycler = null;
    target.synthesizeTv = null;
    target.priceTv = null;
    target.priceUpIv = null;
    target.priceDownIv = null;
    target.storeTv = null;
    target.storeUpIv = null;
    target.storeDownIv = null;
    target.filtrateTv = null;
    target.minPriceEd = null;
    target.maxPriceEd = null;
    target.minStockEd = null;
    target.maxStockEd = null;
    target.drawerLayout = null;
    target.classifyLl = null;
    target.headLl = null;
    target.refresh = null;
    target.stickLl = null;
    target.stickTopLl = null;
    target.stickContentLl = null;
    target.myScroll = null;
    target.backTopIv = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the activity; each stored view is then released.
    synthesizeTvView.setOnClickListener(null);
    synthesizeTvView = null;
    backTopIvView.setOnClickListener(null);
    backTopIvView = null;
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
