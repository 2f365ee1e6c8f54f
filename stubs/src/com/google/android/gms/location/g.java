/*
 * Stand-in for Google Play services' location listener (shrunk names).
 */
package com.google.android.gms.location;

import android.location.Location;

public interface g {
    void a(Location location);
}
