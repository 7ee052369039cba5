/*
 * Lets the user pick a place on an AMap map or through a keyword search, then posts the choice
 * over EventBus and finishes. init asks for location permission, and setUpMap then registers this
 * class as the map's LocationSource. That makes the map call activate, which asks the presenter
 * for a fix; the fix comes back through getMapLocation. Each time the camera settles, its centre
 * becomes latLng and presenter.initPoi fills the bottom list through bottomPoi. Typing switches to
 * the search list, where presenter.search answers through searchPoi, and acStateIsMap records
 * which of the two panels is showing.
 */
package com.galsavex.wkjc.android.view.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavex.wkjc.android.R;
import com.galsavex.wkjc.android.adapter.MapRecycleAdapter;
import com.galsavex.wkjc.android.contract.MapContract;
import com.galsavex.wkjc.android.event.EventClass;
import com.galsavex.wkjc.android.presenter.MapPresenter;
import com.galsavex.wkjc.android.util.CustomToolbarHelper;
import com.galsavex.wkjc.android.weight.SimplePaddingDecoration;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapActivity extends BaseTitleActivity<MapContract.Presenter> implements MapContract.View, LocationSource {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.city_name_tv)
    TextView cityNameTv;
    @BindView(R.id.iv_site_marker)
    ImageView ivSiteMarker;
    @BindView(R.id.iv_site_shadow)
    ImageView ivSiteShadow;
    @BindView(R.id.ed)
    EditText ed;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.map_ll)
    LinearLayout mapLl;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    /**
     * Last fix from the presenter. It stays null until the first fix, and until then the city
     * picker uses fixed fallback values and getCityName returns "".
     */
    private AMapLocation mapLocation;
    /**
     * Centre the presenter reads through getLatlng, set by a location fix or by a settled camera.
     * It is null before either happens.
     */
    private LatLng latLng;
    private List<PoiItem> bottomInfos = new ArrayList<>();
    private List<PoiItem> searchInfos = new ArrayList<>();
    private MapRecycleAdapter bottomAdapter;
    private MapRecycleAdapter searchAdapter;
    /**
     * True while the map and its bottom list are shown, and false while the search list replaces
     * them.
     */
    private boolean acStateIsMap = true;
    /**
     * True from the first camera change of a drag until the camera finishes moving, so the lift
     * animation starts only once per drag.
     */
    private boolean isMove = false;
    /**
     * Kept because mapView.onCreate runs later, inside setUpMap, once permission is granted.
     */
    private Bundle bundle;
    private AMap aMap;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Both permissions must be granted before setUpMap runs on API 23 and above.
     */
    private String[] permisstion = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected MapContract.Presenter initPresenter() {
        presenter = new MapPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        bundle = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar back first leaves the search panel. Only from the map panel does it
                // cancel with RESULT_CANCELED.
                if (!acStateIsMap)  {
                    mapLl.setVisibility(View.VISIBLE);
                    searchRecycler.setVisibility(View.GONE);
                    acStateIsMap = true;
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        helper.showToolBarTitle("地图");
    }

    @Override
    protected int requestLayout() {
        return R.layout.activity_address_map;
    }

    @Override
    protected void init() {
        // Getting the map and requesting permission happen only while aMap is still unset.
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocationPermisstion();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        initBottomRecycler();
        initSearchRecycler();

        ed.addTextChangedListener(watcher);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // onCameraChange fires many times during one drag. The guard starts the lift once:
                // the marker rises 30 px, and the shadow grows from 1x to 2x around its centre.
                // fillAfter keeps both end states until the reverse animation runs.
                if (!isMove) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -30);
                    translateAnimation.setDuration(300);
                    translateAnimation.setFillAfter(true);
                    ivSiteMarker.startAnimation(translateAnimation);

                    ScaleAnimation scaleAnimation=new ScaleAnimation(1,2,1,2, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                    scaleAnimation.setDuration(300);//设置动画持续时间
                    scaleAnimation.setFillAfter(true);
                    ivSiteShadow.startAnimation(scaleAnimation);
                    isMove = true;
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reverses the lift: the marker goes from -30 back to 0, and the shadow shrinks
                // from 2x to 1x. Clearing isMove lets the next drag animate again, and initPoi
                // then loads places around the new centre.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -30, 0);
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(true);
                ivSiteMarker.startAnimation(translateAnimation);

                ScaleAnimation scaleAnimation=new ScaleAnimation(2,1,2,1, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                scaleAnimation.setDuration(300);//设置动画持续时间
                scaleAnimation.setFillAfter(true);
                ivSiteShadow.startAnimation(scaleAnimation);
                latLng = cameraPosition.target;
                isMove = false;
                presenter.initPoi();
            }
        });
    }

    private void initLocationPermisstion() {
        // Below API 23, permissions are granted at install time, so the map is set up at once. If
        // permission is denied, setUpMap never runs and only a toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(permisstion)) {
                setUpMap();
            } else {
                PermissionUtils.permission(permisstion)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                setUpMap();
                            }
                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("请允许定位权限");
                            }
                        }).request();
            }
        } else {
            setUpMap();
        }
    }

    private void initBottomRecycler() {
        // The adapter starts on the empty bottomInfos list. bottomPoi later swaps in the
        // presenter's list with setNewData.
        bottomAdapter = new MapRecycleAdapter(bottomInfos);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new SimplePaddingDecoration(this));
        recycler.setAdapter(bottomAdapter);
        bottomAdapter.bindToRecyclerView(recycler);
        bottomAdapter.setEmptyView(R.layout.empty_view);
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The latitude and longitude are sent as strings. The province, city and district
                // are the names bottomPoi saved with this same non-empty list. The activity
                // finishes without calling setResult.
                String lat = String.valueOf(bottomInfos.get(position).getLatLonPoint().getLatitude());
                String lng = String.valueOf(bottomInfos.get(position).getLatLonPoint().getLongitude());
                EventBus.getDefault().post(new EventClass.LocationEvent(bottomInfos.get(position).getTitle(), lat, lng ,provinceName, cityName, districtName));
                finish();
            }
        });
    }

    private void initSearchRecycler() {
        searchAdapter = new MapRecycleAdapter(searchInfos);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.addItemDecoration(new SimplePaddingDecoration(this));
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.bindToRecyclerView(searchRecycler);
        searchAdapter.setEmptyView(R.layout.empty_view);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the bottom list, a search result carries its own province, city and area
                // names, so it does not use the names saved by bottomPoi.
                String lat = String.valueOf(searchInfos.get(position).getLatLonPoint().getLatitude());
                String lng = String.valueOf(searchInfos.get(position).getLatLonPoint().getLongitude());
                EventBus.getDefault().post(new EventClass.LocationEvent(searchInfos.get(position).getTitle(), lat, lng, searchInfos.get(position).getProvinceName(), searchInfos.get(position).getCityName(), searchInfos.get(position).getAdName()));
                finish();
            }
        });
    }

    /**
     * mapView.onCreate receives the saved state here rather than in onCreate. setLocationSource
     * comes before setMyLocationEnabled(true), so enabling location calls this class's activate.
     */
    private void setUpMap() {
        mapView.onCreate(bundle);
        MyLocationStyle locationStyle = new MyLocationStyle();
        aMap.showBuildings(false);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @OnClick({R.id.city_name_tv, R.id.location_this_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_name_tv:
                showCityPick();
                break;
            case R.id.location_this_img:
                // Requests a fresh fix. The result returns through getMapLocation, which recentres
                // the camera.
                presenter.startLocation();
                break;
        }
    }

    private void showCityPick() {
        CityPicker.from(this) //activity或者fragment
                .enableAnimation(true)	//启用动画效果
                .setLocatedCity(new LocatedCity(mapLocation == null ? "杭州" : mapLocation.getCity(), mapLocation == null ? "浙江" : mapLocation.getProvince(), mapLocation == null ? "101210101" : mapLocation.getCityCode()))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Picking a city only changes the label. The camera is not moved, and
                        // getCityName exposes the label only once a fix exists.
                        cityNameTv.setText(data.getName());
                    }

                    @Override
                    public void onLocate() {
                        // Answers the picker's relocate request with the same city data as above,
                        // and passes one of two status constants depending on whether a fix
                        // exists.
                        CityPicker.from(MapActivity.this).locateComplete(new LocatedCity(mapLocation == null ? "杭州" : mapLocation.getCity(), mapLocation == null ? "浙江" : mapLocation.getProvince(), mapLocation == null ? "101210101" : mapLocation.getCityCode()), mapLocation == null ? 321 : 132);
                    }

                    @Override
                    public void onCancel() {

                    }

                })
                .show();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text that is only whitespace is ignored. The first real text switches to the search
            // panel, and every later edit searches again; clearing the box does not switch back.
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                if (acStateIsMap) {
                    searchRecycler.setVisibility(View.VISIBLE);
                    mapLl.setVisibility(View.GONE);
                    acStateIsMap = false;
                }
                presenter.search();
            }
        }
    };

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is not stored. Fixes reach the activity from the presenter through
        // getMapLocation instead, which moves the camera itself.
        presenter.initLocation();
    }

    @Override
    public void deactivate() {
        presenter.deactivate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key in the search panel returns to the map. On the map panel it finishes
            // without setting a result code, unlike toolbar back.
            if (!acStateIsMap)  {
                mapLl.setVisibility(View.VISIBLE);
                searchRecycler.setVisibility(View.GONE);
                acStateIsMap = true;
                return false ;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void onMsg(String msgStr) {
        ToastUtils.showShort(msgStr);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the lifecycle to the MapView. mapView.onPause runs after super here, while
        // mapView.onResume and mapView.onDestroy run before super.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getMapLocation(AMapLocation aMapLocation) {
        mapLocation = aMapLocation;
        // Sets latLng straight from the fix so the presenter has a centre before any camera event.
        // The camera then moves to zoom 18 with a tilt of 30 and a bearing of 30.
        latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 30, 30)));
        cityNameTv.setText(aMapLocation.getCity());
    }

    @Override
    public void locationLoser() {
        cityNameTv.setText("定位失败!");
    }

    @Override
    public LatLng getLatlng() {
        return latLng;
    }

    @Override
    public AMapLocation mapLocation() {
        return mapLocation;
    }

    @Override
    public String edStr() {
        return ed.getText().toString().trim();
    }

    @Override
    public String getCityName() {
        // Returns "" until a first fix exists, even if the user has already picked a city.
        return mapLocation == null ? "" : cityNameTv.getText().toString();
    }

    @Override
    public void bottomPoi(List<PoiItem> list, String provinceName, String cityName, String districtName) {
        // A non-empty list replaces the backing list and saves the region names used when an item
        // is tapped. A null or empty list clears the current items and keeps the older names.
        if (list != null && list.size() > 0) {
            bottomInfos = list;
            bottomAdapter.setNewData(bottomInfos);
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.districtName = districtName;
        } else {
            bottomInfos.clear();
            bottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchPoi(List<PoiItem> list) {
        // Same handling as bottomPoi, except no region names are saved, since search items carry
        // their own.
        if (list != null && list.size() > 0) {
            searchInfos = list;
            searchAdapter.setNewData(searchInfos);
        } else {
            searchInfos.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

}
