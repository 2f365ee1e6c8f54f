/*
 * Stand-in for the showcase library's view target (shrunk names): a view of an activity, by id.
 */
package com.github.a.a.a;

import android.app.Activity;
import android.view.View;

public class c {
    private final int viewId;
    private final Activity activity;

    public c(int viewId, Activity activity) {
        this.viewId = viewId;
        this.activity = activity;
    }

    public View view() {
        return activity.findViewById(viewId);
    }
}
