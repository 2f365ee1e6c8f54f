/*
 * Stand-in for Google Play services' API client builder (shrunk names).
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class q {
    private final Context context;
    private r callbacks;

    public q(Context context) {
        this.context = context;
    }

    public q a(r callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    /** The stand-in client never fails, so the failure listener is not kept. */
    public q a(t failedListener) {
        return this;
    }

    public q a(a api) {
        return this;
    }

    /** build */
    public p b() {
        return new p(context, callbacks);
    }
}
