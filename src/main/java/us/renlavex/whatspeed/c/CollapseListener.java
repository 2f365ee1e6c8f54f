/*
 * Cleanup for the set started by SharedElementAnimator.collapseTo: on end or cancel it makes
 * source fully opaque again, hides target and clears the owner's runningAnimator.
 */
package us.renlavex.whatspeed.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseListener extends AnimatorListenerAdapter {
    final View source;
    final View target;
    final SharedElementAnimator owner;

    CollapseListener(SharedElementAnimator owner, View source, View target) {
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Undoes the zero alpha that expandFrom gives the source.
        source.setAlpha(1);
        target.setVisibility(View.GONE);
        owner.runningAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel() also calls onAnimationEnd afterwards, so these steps run twice with
        // the same values.
        source.setAlpha(1);
        target.setVisibility(View.GONE);
        owner.runningAnimator = null;
    }
}
