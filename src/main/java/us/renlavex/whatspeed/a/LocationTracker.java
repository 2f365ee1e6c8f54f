/*
 * Wraps a location client built from the context and passes each received Location on to a
 * LocationCallback. create() must run first: it builds the client with this object registered for
 * its callbacks and prepares the LocationRequest. Until then connect, disconnect, startUpdates and
 * stopUpdates do nothing, because client is null. When a(Bundle) is called, updates are requested
 * through i.b with this object as receiver, and a(Location) relays each fix to the listener.
 * startUpdates and stopUpdates act only while client.d() returns true. getLastLocation reads the
 * system LocationManager rather than the client.
 */
package us.renlavex.whatspeed.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.t;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.g;
import com.google.android.gms.location.i;

public class LocationTracker implements r, t, g {

    private p client;
    private LocationRequest locationRequest;
    private LocationCallback listener;
    private Context context;

    public LocationTracker(LocationCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    protected synchronized void buildClient() {
        Log.i(getClass().getSimpleName(), "Building GoogleApiClient");
        // The builder registers this object twice, once cast to r and once to t, so the overloaded
        // a(...) methods below act as its callbacks; createLocationRequest then fills
        // locationRequest, which requestLocationUpdates needs.
        client = new q(this.context)
                .a((r) this)
                .a((t) this)
                .a(i.a)
                .b();
        createLocationRequest();
    }

    // implements GoogleApiCLient.ConnectionCallbacks
    @Override
    public void a(int status) {
        // Makes the same client.b() call that disconnect() makes.
        client.b();
    }

    // implements LocationListener
    @Override
    public void a(Location location) {
        // With no listener the update is dropped.
        if(listener != null) listener.onLocationChanged(location);
    }

    // implements GoogleApiCLient.ConnectionCallbacks
    @Override
    public void a(Bundle connectionHint) {
        requestLocationUpdates();
    }

    // implements GoogleApiCLient.OnConnectionFailedListener
    @Override
    public void a(ConnectionResult result) {

    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.a(500L);
        locationRequest.b(166L);
        locationRequest.a(100);
    }

    public void create()
    {
        buildClient();
    }

    public void startUpdates() {
        if (client != null) {
            if (client.d()) {
                requestLocationUpdates();
            }
        }
    }

    public void stopUpdates() {
        // Check if google play services client is connected
        if (client != null) {
            if (client.d()) {
                removeLocationUpdates();
            }
        }
    }

    public void disconnect() {
        if (client != null)
            client.b();
    }

    public void connect() {
        if (client != null)
            client.c();
    }

    protected void requestLocationUpdates() {
        i.b.a(client, locationRequest, this);
    }

    protected void removeLocationUpdates() {
        i.b.a(client, this);
    }

    public Location getLastLocation() {
        LocationManager locationManager = (LocationManager)context.getSystemService(
                Context.LOCATION_SERVICE);
        // Reads the passive provider's cached fix without starting any provider;
        // getLastKnownLocation returns null when no fix is cached.
        return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }
}
