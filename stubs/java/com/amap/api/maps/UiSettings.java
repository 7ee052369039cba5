// Stand-in for AMap's UiSettings (com.amap.api.maps).
package com.amap.api.maps;

/**
 * Which controls the map shows; the stand-in map shows none.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
