// Stand-in for AMap's AMapException (com.amap.api.services.core): only its result codes.
package com.amap.api.services.core;

/**
 * Result codes of AMap's searches.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
