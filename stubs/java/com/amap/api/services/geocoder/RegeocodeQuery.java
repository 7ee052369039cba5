// Stand-in for AMap's RegeocodeQuery (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * What to reverse-geocode: a point, a radius in metres around it and the point's coordinate
 * system (GeocodeSearch.AMAP).
 */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
