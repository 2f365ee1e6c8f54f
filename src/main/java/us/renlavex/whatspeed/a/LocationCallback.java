/*
 * Receiver interface: LocationTracker forwards each Location passed to its a(Location) method
 * here.
 */
package us.renlavex.whatspeed.a;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
}
