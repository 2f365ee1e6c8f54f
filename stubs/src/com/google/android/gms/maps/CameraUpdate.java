/*
 * Stand-in for the maps library's camera update: where the camera goes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    /** null keeps the current bearing */
    final Float bearing;

    CameraUpdate(LatLng target, float zoom, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    CameraPosition applyTo(CameraPosition current) {
        return CameraPosition.b().a(target).a(zoom)
                .c(bearing == null ? current.bearing : bearing).a();
    }
}
