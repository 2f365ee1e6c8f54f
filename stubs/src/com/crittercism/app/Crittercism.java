/*
 * Stand-in for the Crittercism crash-reporting service: it reports nothing and logs what it is given.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public final class Crittercism {
    private static final String TAG = "Crittercism";

    public static void initialize(Context context, String appId) {
        Log.i(TAG, "started for " + context.getPackageName() + " with a key of " + appId.length() + " characters");
    }

    /** the device description */
    public static void a(String description) {
        Log.i(TAG, "device: " + description);
    }
}
