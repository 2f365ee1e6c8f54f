/*
 * Its a() turns camera following back on in the shared SpeedMapController and always returns
 * false.
 */
package us.renlavex.whatspeed.controllers;

class MapLocationButtonListener implements com.google.android.gms.maps.h {
    final SpeedMapController controller;

    MapLocationButtonListener(SpeedMapController controller) {
        this.controller = controller;
    }

    @Override
    public boolean a() {
        controller.followCamera = true;
        return false;
    }
}
