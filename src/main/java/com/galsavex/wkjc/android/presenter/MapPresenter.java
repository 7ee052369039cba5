/*
 * Handles location and place lookup for a map screen using the AMap SDK. initLocation builds one
 * location client and starts it; the listener passes the first successful fix to the view and
 * stops locating, startLocation resumes it later, and deactivate destroys the client so
 * initLocation can build a new one. initPoi reverse-geocodes the view's current point to fill a
 * bottom list of nearby places, and search runs a keyword place search in the view's city. Both
 * answer asynchronously through listener fields that call back into the view.
 */
package com.galsavex.wkjc.android.presenter;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.galsavex.wkjc.android.App;
import com.galsavex.wkjc.android.contract.MapContract;
import com.galsavex.wkjc.android.util.GaodeUtil;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private GeocodeSearch geocoderSearch;

    public MapPresenter(MapContract.View view) {
        super(view);
        // The listener field is already set here, since instance field initializers run before the
        // rest of the constructor body.
        geocoderSearch = new GeocodeSearch(view.getContext());
        geocoderSearch.setOnGeocodeSearchListener(listener);
    }

    /**
     * 初始化定位
     */
    @Override
    public void initLocation() {
        // The client is built only while the field is null; repeated calls do nothing, even if
        // locating has since stopped.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(App.getInstance());
            locationOption = GaodeUtil.getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 开启定位
            locationClient.startLocation();
        }
    }

    /**
     * 定位
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                Log.e("tyx", String.valueOf(location.getErrorCode()));
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    view.getMapLocation(location);
                    // Locating stops after the first good fix, so any later update needs
                    // startLocation.
                    locationClient.stopLocation();
                } else {
                    // A failed fix does not stop the client; the view is told and is shown the
                    // SDK's detail text.
                    view.locationLoser();
                    Log.e("tyx", location.getLocationDetail() + "---" + location.getErrorCode());
                    view.onMsg(location.getLocationDetail());
                }
            } else {
                view.locationLoser();
            }
        }
    };

    /**
     * 启动定位
     */
    @Override
    public void startLocation() {
        // Fails with a message when initLocation has not run or deactivate has cleared the client.
        if (locationClient == null) {
            view.onMsg("定位失败!");
            return;
        }
        locationClient.startLocation();
    }

    /**
     * 搜索周边
     */
    @Override
    public void initPoi() {
        // Both the view's point and its stored location must exist, though the query itself uses
        // only the point.
        if (view.getLatlng() == null || view.mapLocation() == null) {
            ToastUtils.showShort("定位失败!");
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(view.getLatlng().latitude, view.getLatlng().longitude);
        // Reverse-geocodes that point with a 50000f radius in the AMap coordinate system; the
        // answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50000f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private GeocodeSearch.OnGeocodeSearchListener listener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Result codes other than success reach the view with no call at all.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    view.bottomPoi(result.getRegeocodeAddress().getPois(),
                            result.getRegeocodeAddress().getProvince(),
                            result.getRegeocodeAddress().getCity(),
                            result.getRegeocodeAddress().getDistrict()
                    );
                }else {
                    // A result without a formatted address sends null places and empty region
                    // names.
                    view.bottomPoi(null,"","","");
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }
    };

    /**
     * 搜索
     */
    @Override
    public void search() {
        if (view.mapLocation() == null) {
            view.onMsg("定位失败!");
            return;
        }
        // Each search builds a new query and PoiSearch, replacing the ones held in the fields.
        query = new PoiSearch.Query(view.edStr(), "", view.getCityName());
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        poiSearch = new PoiSearch(view.getContext(), query);

        poiSearch.setOnPoiSearchListener(searchListener);

        poiSearch.searchPOIAsyn();//异步搜索
    }

    private PoiSearch.OnPoiSearchListener searchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                // A successful answer without a query sends nothing, while a failed one sends
                // null, so the view must accept a null list.
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    view.searchPoi(result.getPois());
                }
            }else {
                view.searchPoi(null);
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    //销毁定位
    @Override
    public void deactivate() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Cleared afterwards so a later initLocation builds a fresh client.
        locationClient = null;
    }
}
