/*
 * Runs on the UI thread for each SpeedRefreshTask tick and re-runs MainActivity.checkGpsEnabled,
 * ignoring its result.
 */
package us.renlavex.whatspeed.controllers;

class RefreshRunnable implements Runnable {

    final SpeedRefreshTask timerTask;
    RefreshRunnable(SpeedRefreshTask refreshTask) {
        timerTask = refreshTask;
    }

    @Override
    public void run() {
        timerTask.activity.checkGpsEnabled();
    }

}
