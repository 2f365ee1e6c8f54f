/*
 * Stand-in for the maps library's BitmapDescriptorFactory (shrunk names).
 */
package com.google.android.gms.maps.model;

public final class b {
    /** from a drawable resource */
    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
