/*
 * Stand-in for the maps library's UI settings: kept, as the stand-in map draws no controls.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomControlsEnabled;
    public boolean myLocationButtonEnabled;

    public void a(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void b(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
