/*
 * Forwards clicks on the no-GPS panel's settings button, wired in bindViews, to
 * MainActivity.openLocationSettings with the view.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {

    final MainActivity activity;
    LocationSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLocationSettings(view);
    }

}
