// Stand-in for AMap's LocationSource (com.amap.api.maps).
package com.amap.api.maps;

import android.location.Location;

/**
 * Feeds the map the user's location while the map's my-location layer is on.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
