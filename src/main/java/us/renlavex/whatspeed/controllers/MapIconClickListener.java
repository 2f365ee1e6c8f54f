package us.renlavex.whatspeed.controllers;

import android.view.View;

/**
 * A click on the map icon calls the activity's onMapIconClicked.
 */
class MapIconClickListener implements View.OnClickListener {
    final MainActivity activity;

    MapIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMapIconClicked();
    }
}
