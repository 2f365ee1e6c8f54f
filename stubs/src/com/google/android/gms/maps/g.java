/*
 * Stand-in for the maps library's info-window adapter (shrunk names).
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.d;

public interface g {
    /** the whole info window, or null for the default frame */
    View a(d marker);

    /** the info window's contents */
    View b(d marker);
}
