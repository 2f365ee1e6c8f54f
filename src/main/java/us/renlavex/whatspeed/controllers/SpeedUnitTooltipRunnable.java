/*
 * Posted with a 3 s delay by MainActivity.showTooltips when the tooltip count is 0; runs
 * showSpeedTooltip.
 */
package us.renlavex.whatspeed.controllers;

class SpeedUnitTooltipRunnable implements Runnable {

    final MainActivity activity;

    SpeedUnitTooltipRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSpeedTooltip();
    }

}
