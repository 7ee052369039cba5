// Stand-in for AMap's PoiItem (com.amap.api.services.core).
package com.amap.api.services.core;

/**
 * A place found by a search: its name (title), street address (snippet), point, the names of its
 * province, city and district (ad), and its distance in metres from the search centre, -1 when the
 * search had none.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private int distance = -1;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName,
                   String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
