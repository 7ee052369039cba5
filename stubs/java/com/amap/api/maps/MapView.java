// Stand-in for AMap's MapView (com.amap.api.maps): the map needs AMap's native renderer, which is
// not here.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A map view for layouts. It draws a plain land-coloured area; its AMap takes the calls.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Ends the map, which stops its location source.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
