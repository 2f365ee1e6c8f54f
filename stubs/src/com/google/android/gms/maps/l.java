/*
 * Stand-in for the maps library's map fragment (shrunk names): its view is a plain view, and once
 * that exists the map is handed to the waiting callback on the main thread.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

public class l extends Fragment {
    private c map;
    private k waiting;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(h());
        view.setBackgroundColor(0xFFE0E0D0);
        map = new c();
        handOver();
        return view;
    }

    /** get the map asynchronously */
    public void a(k callback) {
        waiting = callback;
        handOver();
    }

    private void handOver() {
        final k callback = waiting;
        final c ready = map;
        if (callback != null && ready != null) {
            waiting = null;
            new Handler(Looper.getMainLooper()).post(() -> callback.a(ready));
        }
    }
}
