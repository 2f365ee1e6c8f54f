/*
 * Stand-in for Google Play services' LocationServices (shrunk names): a is the API token, b the fused
 * location provider, which hands on to the platform LocationManager's GPS provider.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.p;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();
    public static final i b = new i();

    private final Map<g, LocationListener> relays = new HashMap<>();

    /** request location updates */
    public void a(p client, LocationRequest request, g listener) {
        LocationListener relay = relays.computeIfAbsent(listener, key -> key::a);
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER,
                request.fastestInterval, 0f, relay, Looper.getMainLooper());
    }

    /** remove location updates */
    public void a(p client, g listener) {
        LocationListener relay = relays.remove(listener);
        if (relay != null) {
            locationManager(client).removeUpdates(relay);
        }
    }

    private static LocationManager locationManager(p client) {
        return (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
    }
}
