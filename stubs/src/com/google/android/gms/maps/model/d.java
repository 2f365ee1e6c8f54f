/*
 * Stand-in for the maps library's Marker (shrunk names). Showing its info window asks the map's
 * adapter for the window, then for its contents, and keeps the view.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.c;
import com.google.android.gms.maps.g;

public final class d {
    private final c map;
    public final BitmapDescriptor icon;
    public LatLng position;
    private String title;
    public View infoWindow;

    public d(c map, MarkerOptions options) {
        this.map = map;
        this.icon = options.icon;
        this.title = options.title;
        this.position = options.position;
    }

    public void a(LatLng position) {
        this.position = position;
    }

    public void a(String title) {
        this.title = title;
    }

    /** the title */
    public String a() {
        return title;
    }

    /** show the info window */
    public void b() {
        g adapter = map.infoWindowAdapter;
        if (adapter != null) {
            View window = adapter.a(this);
            infoWindow = window != null ? window : adapter.b(this);
        }
    }
}
