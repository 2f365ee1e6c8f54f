/*
 * Value object returned by SharedElementAnimator.computeTransition: the aspect-adjusted source
 * rect, the target rect and the scale from the target's size to the source's.
 */
package us.renlavex.whatspeed.c;

import android.graphics.Rect;

class TransitionInfo {

    final SharedElementAnimator owner;

    TransitionInfo(SharedElementAnimator owner, Rect sourceRect, Rect targetRect, float scale) {
        this.owner = owner;
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.scale = scale;
    }

    Rect sourceRect;
    Rect targetRect;
    float scale;

    public Rect getSourceRect() { return this.sourceRect; }
    public Rect getTargetRect() { return this.targetRect; }
    public float getScale() { return this.scale; }
}
