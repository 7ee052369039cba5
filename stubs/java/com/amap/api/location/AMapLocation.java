// Stand-in for AMap's AMapLocation (com.amap.api.location).
package com.amap.api.location;

import android.location.Location;

/**
 * A location result: a fix with its place names when the error code is 0, otherwise a failure
 * described by the location detail.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String locationDetail;
    private String province;
    private String city;
    private String cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
