/*
 * Stand-in for the maps library's PolylineOptions (shrunk member names).
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color;
    float width;

    /** add a point */
    public PolylineOptions a(LatLng point) {
        points.add(point);
        return this;
    }

    /** colour */
    public PolylineOptions a(int color) {
        this.color = color;
        return this;
    }

    /** width */
    public PolylineOptions a(float width) {
        this.width = width;
        return this;
    }
}
