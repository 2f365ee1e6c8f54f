package us.renlavex.whatspeed.controllers;

import android.view.View;

/**
 * Despite the class name, a click calls the activity's onMapIconClicked.
 */
class MainActivityRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMapIconClicked();
    }
}
