package us.renlavex.whatspeed.controllers;

import android.view.View;

/**
 * Forwards every click to the static MainActivity.handleViewClick, passing along the activity it
 * holds.
 */
class ViewClickForwarder implements View.OnClickListener {
    final MainActivity activity;

    ViewClickForwarder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.handleViewClick(activity, v);
    }
}
