/*
 * Clears the owner's runningAnimator when the expandFrom set ends or is cancelled, so the next
 * call has nothing stale to cancel; it leaves source hidden.
 */
package us.renlavex.whatspeed.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandListener extends AnimatorListenerAdapter {
    final SharedElementAnimator owner;

    ExpandListener(SharedElementAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.runningAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.runningAnimator = null;
    }
}
