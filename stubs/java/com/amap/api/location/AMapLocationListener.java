// Stand-in for AMap's AMapLocationListener (com.amap.api.location).
package com.amap.api.location;

/**
 * Told each location result, a fix or a failure.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
