/*
 * Stand-in for Google Play services' LocationRequest (shrunk member names).
 */
package com.google.android.gms.location;

public class LocationRequest {
    long interval;
    long fastestInterval;
    int priority;

    /** interval in milliseconds */
    public LocationRequest a(long millis) {
        interval = millis;
        return this;
    }

    /** fastest interval in milliseconds */
    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** priority */
    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }
}
