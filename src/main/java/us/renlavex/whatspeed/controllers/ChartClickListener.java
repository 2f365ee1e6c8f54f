/*
 * Forwards clicks on the chart icon, wired in bindViews, to MainActivity.openChart and drops the
 * view.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class ChartClickListener implements View.OnClickListener {

    final MainActivity activity;
    ChartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openChart();
    }

}
