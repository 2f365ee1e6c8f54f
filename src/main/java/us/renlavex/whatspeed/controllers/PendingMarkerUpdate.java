/*
 * Holds the arguments of one marker update until the map exists:
 * SpeedMapController.queueMarkerUpdate builds it while map is null, and a(googlemap) later runs
 * it, which passes the stored values unchanged to updateMarker.
 */
package us.renlavex.whatspeed.controllers;

import android.location.Location;

class PendingMarkerUpdate implements Runnable {
    final SpeedMapController controller;
    final Location location;
    final Location previousLocation;
    final float speed;
    final int unitIndex;

    PendingMarkerUpdate(SpeedMapController controller, Location location, Location previousLocation, float speed, int unitIndex) {
        this.controller = controller;
        this.location = location;
        this.previousLocation = previousLocation;
        this.speed = speed;
        this.unitIndex = unitIndex;
    }

    @Override
    public void run() {
        controller.updateMarker(location, previousLocation, speed, unitIndex);
    }
}
