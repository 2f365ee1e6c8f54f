/*
 * Showcase listener attached in MainActivity.showSpeedLimitTooltip. Its a() fades the ad and gauge
 * back to full alpha over 500 ms, undoing that method's dimming; b() and c() do nothing.
 */
package us.renlavex.whatspeed.controllers;

class SpeedLimitShowcaseListener implements com.github.a.a.i {

    final MainActivity activity;
    SpeedLimitShowcaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.github.a.a.v showcaseView) {
        activity.adView.animate().alpha(1).setDuration(500);
        activity.gaugeView.animate().alpha(1).setDuration(500);
    }

    @Override
    public void b(com.github.a.a.v showcaseView) { /* Not Implemented */ }

    @Override
    public void c(com.github.a.a.v showcaseView) { /* Not Implemented */ }

}
