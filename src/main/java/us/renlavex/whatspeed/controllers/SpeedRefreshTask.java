/*
 * Timer task scheduled by MainActivity.onResume every 3000 ms. It runs on the Timer's thread, so
 * it passes RefreshRunnable to runOnUiThread for the view work.
 */
package us.renlavex.whatspeed.controllers;

import java.util.TimerTask;

class SpeedRefreshTask extends TimerTask {
    final MainActivity activity;

    SpeedRefreshTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RefreshRunnable(this));
    }
}
