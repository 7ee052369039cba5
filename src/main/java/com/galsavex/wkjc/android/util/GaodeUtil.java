package com.galsavex.wkjc.android.util;

import com.amap.api.location.AMapLocationClientOption;

/**
 * AMap helpers for the map screen.
 */
public class GaodeUtil {

    /**
     * The location options the map screen uses: the fix comes with its address (province, city,
     * city code), which the city picker and the address form read.
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        return option;
    }
}
