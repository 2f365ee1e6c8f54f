package us.renlavex.whatspeed.controllers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NoGpsShowListener extends AnimatorListenerAdapter {

    final MainActivity activity;

    NoGpsShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown as the fade in starts, so the view and its settings button can be seen and tapped.
        activity.noGpsView.setVisibility(View.VISIBLE);
    }
}
