/*
 * Stand-in for the maps library's map-ready callback (shrunk names).
 */
package com.google.android.gms.maps;

public interface k {
    void a(c map);
}
