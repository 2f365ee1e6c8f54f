/*
 * Stand-in for Google Play services' connection callbacks (shrunk names).
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface r {
    /** connected */
    void a(Bundle connectionHint);

    /** connection suspended */
    void a(int cause);
}
