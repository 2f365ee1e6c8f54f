package us.renlavex.whatspeed.controllers;

import android.view.View;

/**
 * A click on the speed text cycles the activity's speed unit.
 */
class SpeedUnitClickListener implements View.OnClickListener {
    final MainActivity activity;

    SpeedUnitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cycleSpeedUnit(v);
    }
}
