/*
 * Stand-in for the maps library's MarkerOptions (shrunk member names).
 */
package com.google.android.gms.maps.model;

/**
 * Keeps only the icon, title and position options.
 */
public final class MarkerOptions {
    BitmapDescriptor icon;
    String title;
    LatLng position;

    public MarkerOptions a(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }
}
