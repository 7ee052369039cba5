// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): AMap's servers cannot be
// reached, so it reverse-geocodes with the shipped place list (core.Places).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

/**
 * Reverse-geocodes a point: the places within the query's radius, nearest first, and the address
 * of the nearest one.
 */
public class GeocodeSearch {
    /** Coordinates in AMap's own system. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the point and answers on the main thread.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(Places.near(query.point, query.radius)));
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
