package us.renlavex.whatspeed.controllers;

import android.view.View;

/**
 * Forwards every click to the activity it holds, which cycles the speed unit.
 */
class ViewClickForwarder implements View.OnClickListener {
    final MainActivity activity;

    ViewClickForwarder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cycleSpeedUnit(v);
    }
}
