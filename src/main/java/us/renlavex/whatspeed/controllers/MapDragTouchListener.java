/*
 * Any touch event passed in, whatever its kind, turns off camera following in the shared
 * SpeedMapController, so later locations stop moving the camera.
 */
package us.renlavex.whatspeed.controllers;

import android.view.MotionEvent;

import us.renlavex.whatspeed.dialog.TouchEventListener;

class MapDragTouchListener implements TouchEventListener {
    final SpeedMapController controller;

    MapDragTouchListener(SpeedMapController controller) {
        this.controller = controller;
    }

    @Override
    public void onTouch(MotionEvent event) {
        controller.followCamera = false;
    }
}
