/*
 * Stand-in for the maps library's map (shrunk names): it renders nothing and keeps what it is given,
 * the markers, the paths, the camera and the listeners.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.e;

import java.util.ArrayList;
import java.util.List;

public class c {
    /** Told when an animated camera move ends. */
    public interface CancelableCallback {
    }

    public final List<d> markers = new ArrayList<>();
    public final List<e> polylines = new ArrayList<>();
    public boolean myLocationEnabled;
    public g infoWindowAdapter;
    public h myLocationButtonListener;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.b().a(new LatLng(0, 0)).a(2f).a();

    /** the camera position */
    public CameraPosition a() {
        return camera;
    }

    /** move the camera */
    public void a(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** animate the camera; with nothing drawn, it arrives at once */
    public void a(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update);
    }

    public e a(PolylineOptions options) {
        e polyline = new e(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public d a(MarkerOptions options) {
        d marker = new d(this, options);
        markers.add(marker);
        return marker;
    }

    /** my-location layer */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings b() {
        return uiSettings;
    }

    public void a(g adapter) {
        infoWindowAdapter = adapter;
    }

    public void a(h listener) {
        myLocationButtonListener = listener;
    }
}
