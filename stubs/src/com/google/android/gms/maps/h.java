/*
 * Stand-in for the maps library's my-location-button listener (shrunk names).
 */
package com.google.android.gms.maps;

public interface h {
    /** the button was pressed; true consumes the press */
    boolean a();
}
