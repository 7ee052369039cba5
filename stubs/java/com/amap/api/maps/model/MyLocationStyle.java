// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model).
package com.amap.api.maps.model;

/**
 * How the map draws the user's location; the stand-in map draws none.
 */
public class MyLocationStyle {
}
