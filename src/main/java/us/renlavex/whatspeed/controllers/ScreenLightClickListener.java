/*
 * Click handler that calls the activity's toggleKeepScreenOn on every click, ignoring which view
 * was clicked.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class ScreenLightClickListener implements View.OnClickListener {
    final MainActivity activity;

    ScreenLightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleKeepScreenOn();
    }
}
