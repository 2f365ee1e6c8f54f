/*
 * Stand-in for the maps library's Polyline (shrunk names): the points it was drawn with.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class e {
    public final List<LatLng> points;
    public final int color;
    public final float width;
    private final List<e> onMap;

    public e(PolylineOptions options, List<e> onMap) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.onMap = onMap;
    }

    /** remove from the map */
    public void a() {
        onMap.remove(this);
    }
}
