/*
 * Forwards clicks on the speed limit text to MainActivity.toggleAlarm, the same handler
 * AlarmClickListener uses for the alarm icon.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class SpeedLimitClickListener implements View.OnClickListener {

    final MainActivity activity;

    SpeedLimitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleAlarm(view);
    }

}
