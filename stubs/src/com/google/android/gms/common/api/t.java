/*
 * Stand-in for Google Play services' connection-failed listener (shrunk names).
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface t {
    void a(ConnectionResult result);
}
