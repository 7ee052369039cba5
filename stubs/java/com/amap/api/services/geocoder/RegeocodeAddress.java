// Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * The address at a point, from the nearest known place, and the places around it, nearest first.
 * With no place around, the address parts are null.
 */
public class RegeocodeAddress {
    private final List<PoiItem> pois;
    private final PoiItem nearest;

    RegeocodeAddress(List<PoiItem> pois) {
        this.pois = pois;
        nearest = pois.isEmpty() ? null : pois.get(0);
    }

    public String getFormatAddress() {
        return nearest == null ? null : nearest.getProvinceName() + nearest.getCityName()
                + nearest.getAdName() + nearest.getSnippet();
    }

    public String getProvince() {
        return nearest == null ? null : nearest.getProvinceName();
    }

    public String getCity() {
        return nearest == null ? null : nearest.getCityName();
    }

    public String getDistrict() {
        return nearest == null ? null : nearest.getAdName();
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
