/*
 * Forwards clicks on the alarm icon, which bindViews wires up, to MainActivity.toggleAlarm with
 * the clicked view.
 */
package us.renlavex.whatspeed.controllers;

import android.view.View;

class AlarmClickListener implements View.OnClickListener {

    final MainActivity activity;
    AlarmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleAlarm(view);
    }

}
