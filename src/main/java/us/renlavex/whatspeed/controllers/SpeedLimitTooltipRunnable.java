/*
 * Posted with a 2 s delay by MainActivity.showTooltips when the tooltip count is 2; runs
 * showSpeedLimitTooltip.
 */
package us.renlavex.whatspeed.controllers;

class SpeedLimitTooltipRunnable implements Runnable {

    final MainActivity activity;
    SpeedLimitTooltipRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSpeedLimitTooltip();
    }

}
