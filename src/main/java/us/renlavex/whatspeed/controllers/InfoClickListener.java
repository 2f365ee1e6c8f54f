/*
 * Forwards clicks on the info icon, wired in bindViews, to MainActivity.openInfo and drops the
 * view.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class InfoClickListener implements View.OnClickListener {

    final MainActivity activity;
    InfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openInfo();
    }

}
