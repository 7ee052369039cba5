// Stand-in for AMap's AMapLocationClient (com.amap.api.location): this machine has no GPS, Wi-Fi
// or cell data to locate with.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Locates the device. Where this machine is comes from setMachineLocation; until it is set each
 * start reports a failure (error code 13: no GPS, Wi-Fi or cell data). Each startLocation reports
 * once, on the main thread, unless stopped first.
 */
public class AMapLocationClient {
    private static AMapLocation machineLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    /**
     * Sets where this machine is, with its place names; null means it cannot be located.
     */
    public static void setMachineLocation(AMapLocation location) {
        machineLocation = location;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        AMapLocation location = machineLocation;
        if (location == null) {
            location = new AMapLocation("lbs");
            location.setErrorCode(13);
            location.setLocationDetail("定位失败，没有GPS、WiFi和基站信息");
        }
        listener.onLocationChanged(location);
    }
}
