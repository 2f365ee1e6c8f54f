/*
 * Static helpers that open the system location-source settings screen and report whether the GPS
 * or network provider is enabled.
 */
package us.renlavex.whatspeed.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {
    public static void openLocationSettings(Activity context) {
        // The result comes back to the activity's onActivityResult with request code 1985.
        context.startActivityForResult(new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ), 1985);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(  LocationManager.GPS_PROVIDER ) || lm.isProviderEnabled(  LocationManager.NETWORK_PROVIDER );
    }
}
