/*
 * Posted with a 2 s delay by MainActivity.showTooltips when the tooltip count is 4; runs
 * showScreenLightTooltip.
 */
package us.renlavex.whatspeed.controllers;

class ScreenLightTooltipRunnable implements Runnable {

    final MainActivity activity;
    ScreenLightTooltipRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showScreenLightTooltip();
    }

}
