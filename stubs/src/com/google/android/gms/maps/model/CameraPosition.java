/*
 * Stand-in for the maps library's CameraPosition (shrunk names: b is the zoom, b() the builder).
 */
package com.google.android.gms.maps.model;

/**
 * Keeps its values as given, whereas the library refuses a null target and wraps the bearing into
 * 0 to 360.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float b;
    public final float bearing;

    CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.b = zoom;
        this.bearing = bearing;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float bearing;

        public Builder a(LatLng target) {
            this.target = target;
            return this;
        }

        /** zoom */
        public Builder a(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** bearing */
        public Builder c(float bearing) {
            this.bearing = bearing;
            return this;
        }

        /** build */
        public CameraPosition a() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
