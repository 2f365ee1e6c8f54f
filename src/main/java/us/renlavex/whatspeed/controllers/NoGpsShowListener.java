package us.renlavex.whatspeed.controllers;

import android.animation.Animator;
import android.view.View;

class NoGpsShowListener implements Animator.AnimatorListener {

    final MainActivity activity;

    NoGpsShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown as the fade in starts, so the view and its settings button can be seen and tapped.
        activity.noGpsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) { /* Do nothing */ }

    @Override
    public void onAnimationCancel(Animator animation) { /* Do Nothing */ }

    @Override
    public void onAnimationRepeat(Animator animation) { /* Do Nothing */ }
}
