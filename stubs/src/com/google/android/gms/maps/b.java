/*
 * Stand-in for the maps library's camera update factory (shrunk names).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class b {
    public static CameraUpdate a(CameraPosition position) {
        return new CameraUpdate(position.target, position.b, position.bearing);
    }

    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null);
    }
}
