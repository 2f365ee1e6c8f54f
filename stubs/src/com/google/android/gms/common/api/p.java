/*
 * Stand-in for Google Play services' API client (shrunk names): it connects at once on this device,
 * where the platform location service takes the place of Play services.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class p {
    public final Context context;
    private final r callbacks;
    private boolean connected;

    p(Context context, r callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** connect */
    public void c() {
        connected = true;
        if (callbacks != null) {
            callbacks.a((android.os.Bundle) null);
        }
    }

    /** disconnect */
    public void b() {
        connected = false;
    }

    /** is connected */
    public boolean d() {
        return connected;
    }
}
