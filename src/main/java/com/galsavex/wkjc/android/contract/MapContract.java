/*
 * Declares only a View and a Presenter for picking a location on a map; there is no Model, and
 * every Presenter method takes no arguments. The View both hands out inputs, such as its Context,
 * city name, coordinates and search text, and receives location fixes, search results and nearby
 * points.
 */
package com.galsavex.wkjc.android.contract;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.galsavex.wkjc.android.interfaces.IBaseView;
import com.galsavex.wkjc.android.presenter.IBasePresenter;

import java.util.List;

public interface MapContract  {
    interface View extends IBaseView{

        void getMapLocation(AMapLocation aMapLocation);
        AMapLocation  mapLocation();
        void searchPoi(List<PoiItem> poiItems);
        void bottomPoi(List<PoiItem> poiItems,String address,String city,String adcode);
        void locationLoser();
        String getCityName();
        LatLng getLatlng();
        String edStr();
        Context getContext();
    }
    interface Presenter extends IBasePresenter {
        void initLocation();
        void initPoi();
        void search();
        void startLocation();
        void deactivate();

    }
}
