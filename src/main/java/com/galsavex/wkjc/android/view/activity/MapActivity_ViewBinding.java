/*
 * Connects MapActivity's views using ButterKnife. The constructor finds each required view under
 * the given root and stores it in the activity's fields. It also sends taps on the city label and
 * the locate image to onViewClicked. Later, unbind undoes all of this and clears the fields.
 */
package com.galsavex.wkjc.android.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galsavex.wkjc.android.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept so unbind can detach the listener. The activity also holds this view as cityNameTv, but
   * unbind clears that field first.
   */
  private View cityNameTvView;

  /**
   * The locate image has no field in the activity, so this reference is the only one unbind can
   * use.
   */
  private View locationThisImgView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches under the window's decor view, so the activity's layout must already contain every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves as both the activity's cityNameTv field and a click target, so the id
    // must exist and must be a TextView.
    view = Utils.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onViewClicked'");
    target.cityNameTv = Utils.castView(view, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    cityNameTvView = view;
    // Debouncing drops repeat taps that arrive while a click is still dispatching, so a quick
    // double tap opens the city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivSiteMarker = Utils.findRequiredViewAsType(source, R.id.iv_site_marker, "field 'ivSiteMarker'", ImageView.class);
    target.ivSiteShadow = Utils.findRequiredViewAsType(source, R.id.iv_site_shadow, "field 'ivSiteShadow'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mapLl = Utils.findRequiredViewAsType(source, R.id.map_ll, "field 'mapLl'", LinearLayout.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location_this_img, "method 'onViewClicked'");
    locationThisImgView = view;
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
    MapActivity target = this.target;
    // A second unbind call fails here, before it can touch the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameTv = null;
    target.ed = null;
    target.mapView = null;
    target.ivSiteMarker = null;
    target.ivSiteShadow = null;
    target.recycler = null;
    target.mapLl = null;
    target.searchRecycler = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // inner click classes.
    cityNameTvView.setOnClickListener(null);
    cityNameTvView = null;
    locationThisImgView.setOnClickListener(null);
    locationThisImgView = null;
  }
}
