/*
 * Animates a view between the on-screen bounds of a source view and those of a target, in either
 * direction, through one lazily created shared instance. computeTransition measures both views and
 * returns a TransitionInfo. expandFrom and collapseTo then build a 300 ms decelerating AnimatorSet
 * on X, Y and scale. Only one set runs at a time: runningAnimator holds it, each new call cancels
 * it first, and the ExpandListener or CollapseListener clears it when the set ends. The source
 * stays at alpha 0 after an expand until a collapse ends.
 */
package us.renlavex.whatspeed.c;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SharedElementAnimator {

    private static SharedElementAnimator instance = null;

    protected SharedElementAnimator() {}

    public static SharedElementAnimator getInstance() {
        if(instance == null) {
            instance = new SharedElementAnimator();
        }
        return instance;
    }

    /**
     * Returns the source bounds widened along one axis to the target's aspect ratio, plus the
     * scale that maps the target's size onto them.
     */
    private TransitionInfo computeTransition(final View source, final View target) {
        Point globalOffset = new Point();

        Rect sourceRect = new Rect();
        Rect targetRect = new Rect();

        source.getGlobalVisibleRect(sourceRect);

        target.getGlobalVisibleRect(targetRect, globalOffset);

        // Shifting both rects by the target's global offset puts them in one frame based on the
        // target.
        sourceRect.offset(-globalOffset.x, -globalOffset.y);
        targetRect.offset(-globalOffset.x, -globalOffset.y);

        float scale;
        // Example: source 100x100, target 400x200; 2 > 1, so scale = 100 / 200 = 0.5 and offset =
        // (0.5 * 400 - 100) / 2 = 50, and the source rect grows to 200x100, the target at half
        // size. The else branch does the same vertically.
        if ((float)targetRect.width() / targetRect.height() >
                (float)sourceRect.width() / sourceRect.height()) {
            scale = (float)sourceRect.height() / targetRect.height();
            float offset = (scale * targetRect.width() - sourceRect.width()) / 2f;
            sourceRect.left = (int) (sourceRect.left - offset);
            sourceRect.right = (int) (offset + sourceRect.right);
        } else {
            scale = (float)sourceRect.width() / targetRect.width();
            float offset = (scale * targetRect.height() - sourceRect.height()) / 2f;
            sourceRect.top = (int) (sourceRect.top - offset);
            sourceRect.bottom = (int) (offset + sourceRect.bottom);
        }

        return new TransitionInfo(this, sourceRect, targetRect, scale);
    }

    Animator runningAnimator;

    public void collapseTo(final View source, final View target) {

        TransitionInfo t = computeTransition(source, target);

        Rect sourceRect = t.getSourceRect();
        Rect targetRect = t.getTargetRect();
        float scale = t.getScale();

        // A top-left pivot keeps the scaled view's corner on the animated X and Y.
        target.setPivotX(0f);
        target.setPivotY(0f);

        if (runningAnimator != null) {
            // Cancelling runs the old listener, which nulls runningAnimator before the new set is
            // stored below.
            runningAnimator.cancel();
        }

        AnimatorSet set = new AnimatorSet();
        // With no start values the set runs from the target's current position and scale, so a
        // collapse can begin in the middle of an expand.
        set.play(ObjectAnimator.ofFloat(target, View.X, sourceRect.left))
                .with(ObjectAnimator.ofFloat(target, View.Y, sourceRect.top))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_X, scale))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_Y, scale));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new CollapseListener(this, source, target));
        set.start();
        runningAnimator = set;
    }

    public void expandFrom(final View source, final View expandingView, final View target) {

        TransitionInfo t = computeTransition(source, target);
        Rect sourceRect = t.getSourceRect();
        Rect targetRect = t.getTargetRect();
        float scale = t.getScale();

        if (runningAnimator != null) {
            runningAnimator.cancel();
        }

        source.setAlpha(0);
        expandingView.setVisibility(View.VISIBLE);
        expandingView.setPivotX(0f);
        expandingView.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        // Explicit start values make the run independent of where expandingView currently sits.
        set.play(ObjectAnimator.ofFloat(expandingView, View.X, sourceRect.left, targetRect.left))
                .with(ObjectAnimator.ofFloat(expandingView, View.Y, sourceRect.top, targetRect.top))
                .with(ObjectAnimator.ofFloat(expandingView, View.SCALE_X, scale, 1f))
                .with(ObjectAnimator.ofFloat(expandingView, View.SCALE_Y, scale, 1f));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ExpandListener(this));
        set.start();
        runningAnimator = set;
    }
}
