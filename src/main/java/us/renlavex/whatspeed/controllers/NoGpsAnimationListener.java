/*
 * Listener for the fade-out started by MainActivity.hideNoGpsView. Once the fade ends it makes the
 * no-GPS panel INVISIBLE, so the hidden panel stops taking touches. A cancelled fade leaves
 * visibility unchanged.
 */
package us.renlavex.whatspeed.controllers;

import android.animation.Animator;
import android.view.View;

class NoGpsAnimationListener implements Animator.AnimatorListener {

    final MainActivity activity;

    NoGpsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) { /* Do nothing */ }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.noGpsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) { /* Do Nothing */ }

    @Override
    public void onAnimationRepeat(Animator animation) { /* Do Nothing */ }
}
