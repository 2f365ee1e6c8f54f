/*
 * Keeps a marker, a path held in one PolylineOptions and the camera of the map object in step with
 * incoming locations and speeds. The constructor passes itself to mapFragment.a, and a(googlemap)
 * sets up everything that needs the map and then runs any update queueMarkerUpdate stored while
 * map was null. While followCamera is true, onSpeedChanged turns the camera toward the direction
 * of travel. MapDragTouchListener clears that flag, and updateMarker and MapLocationButtonListener
 * set it.
 */
package us.renlavex.whatspeed.controllers;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import us.renlavex.whatspeed.R;
import us.renlavex.whatspeed.fragments.CustomMapFragment;

public class SpeedMapController implements com.google.android.gms.maps.k {
    com.google.android.gms.maps.c map;
    CustomMapFragment mapFragment;
    Context context;
    Location lastLocation;
    Runnable pendingUpdate;
    boolean  followCamera;
    /**
     * Set together with pendingUpdate when queueMarkerUpdate is called before map exists; a later
     * call replaces the stored update, so only the newest one runs.
     */
    boolean  updatePending;

    PolylineOptions polylineOptions;
    com.google.android.gms.maps.model.e      polyline;
    com.google.android.gms.maps.model.e      lastPolyline;

    com.google.android.gms.maps.model.d           marker;


    public SpeedMapController(Context context, CustomMapFragment mapFragment) {
        this.mapFragment = mapFragment;
        this.context = context;
        followCamera = true;
        updatePending = false;
        this.mapFragment.a(this);
    }

    private float bearingBetween(Location startPoint, Location endPoint)
    {
        return startPoint.bearingTo(endPoint);
    }

    private LatLng toLatLng(Location location){
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void setMarkerInfoAdapter(){
        map.a(new SpeedMarkerInfoAdapter(this));
    }

    /**
     * Needs a(googlemap) to have run, because map, polylineOptions and lastPolyline are set there.
     * One polylineOptions receives every point, and each fresh map.a result becomes both polyline
     * and lastPolyline.
     */
    private void addPathPoint(LatLng point){
        polylineOptions.a(point);
        lastPolyline.a();
        polyline = map.a(polylineOptions);
        lastPolyline = polyline;
    }

    private void moveCameraTo(LatLng pointTo, float newBearing){
        CameraPosition currentPlace = CameraPosition.b()
                .a(pointTo)
                .a(map.a().b)
                .c(newBearing)
                .a();
        map.a(com.google.android.gms.maps.b.a(currentPlace), 2000, null);
    }

    /**
     * Uses location, falling back to lastLocation, sets the marker position and text, passes the
     * point with 16.0f to map.a and sets followCamera back to true. It must run after
     * a(googlemap), since marker and map are used directly.
     */
    public void updateMarker(Location location, Location lastLocation, float speed, int unitOrder){
        Location markLocation = location == null ? lastLocation : location;

        // Without any known location the marker falls back to 0,0
        if (markLocation == null) {
            markLocation = new Location("");
            markLocation.setLatitude(0.0d);
            markLocation.setLongitude(0.0d);
        }

        LatLng pointTo = new LatLng(markLocation.getLatitude(), markLocation.getLongitude());
        marker.a(pointTo);
        // For example, speed 12.34 gives 12.3, a space and speedUnits[unitOrder]. String.format
        // uses the default locale, so the separator may be a comma.
        marker.a(String.format("%.1f", speed) + " " + MainActivity.speedUnits[unitOrder]);
        setMarkerInfoAdapter();
        marker.b();

        map.a(com.google.android.gms.maps.b.a(pointTo, 16.0f));
        followCamera = true;
    }



    @Override
    public void a(com.google.android.gms.maps.c googlemap) {
        map = googlemap;

        polylineOptions = new PolylineOptions();
        polylineOptions.a(Color.parseColor("#CC0000FF"));
        polylineOptions.a(8.0f);
        lastPolyline = googlemap.a(polylineOptions);

        googlemap.a(true);
        googlemap.b().a(true);
        googlemap.b().b(true);
        LatLng pointTo = new LatLng(0, 0);
        marker = googlemap.a(new MarkerOptions().a(com.google.android.gms.maps.model.b.a(R.drawable.googlemaps_marker_transparent)).a("Speed").a(pointTo));
        map.a(new MapLocationButtonListener(this));
        // Requires the fragment's a(inflater, ...) to have run, because setDragListener uses the
        // touchLayout created there.
        mapFragment.setDragListener(new MapDragTouchListener(this));
        // Apply the marker update that was requested before the map was ready
        if (updatePending){
            pendingUpdate.run();
        }
    }

    public void onSpeedChanged(String speed, Location location, int unitOrder, boolean changeMarker) {
        LatLng pointTo = toLatLng(location);

        if (changeMarker){
            marker.a(pointTo);
            marker.a(speed + " " + MainActivity.speedUnits[unitOrder]);
            setMarkerInfoAdapter();
            marker.b();
        }

        addPathPoint(pointTo);

        if (lastLocation == null){
            lastLocation = location;
            return;
        }

        // Bearing from lastLocation to location, in degrees east of true north as
        // Location.bearingTo gives it; for example, a fix due east of the previous one gives about
        // 90.
        if (followCamera)
            moveCameraTo(pointTo, bearingBetween(lastLocation, location));

        lastLocation = location;
    }

    public void queueMarkerUpdate(Location currentLocation, Location lastLocation, float speed, int unitOrder){
        if (map == null){
            updatePending = true;
            pendingUpdate = new PendingMarkerUpdate(this,
                    currentLocation,
                    lastLocation,
                    speed,
                    unitOrder);
        }
        else{
            updateMarker(currentLocation, lastLocation, speed, unitOrder);
        }
    }

}
