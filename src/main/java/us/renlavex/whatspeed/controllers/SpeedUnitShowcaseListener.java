/*
 * Showcase listener attached in MainActivity.showSpeedTooltip. Its a() fades the top row, gauge
 * and ad back to alpha 1 over 500 ms, reversing that method's dimming; b() and c() are empty.
 */
package us.renlavex.whatspeed.controllers;

class SpeedUnitShowcaseListener implements com.github.a.a.i {

    final MainActivity activity;
    SpeedUnitShowcaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.github.a.a.v showcaseView) {
        activity.topRowView.animate().alpha(1).setDuration(500);
        activity.gaugeView.animate().alpha(1).setDuration(500);
        activity.adView.animate().alpha(1).setDuration(500);
    }

    @Override
    public void b(com.github.a.a.v showcaseView) { /* Not Implemented */ }

    @Override
    public void c(com.github.a.a.v showcaseView) { /* Not Implemented */ }

}
