/*
 * Runs once, after the chart view's first global layout when its size is known: it unregisters
 * itself, then calls expandFrom with chartIcon and the view.
 */
package us.renlavex.whatspeed.fragments;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import us.renlavex.whatspeed.c.SharedElementAnimator;

class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SpeedChartFragment fragment;
    final View view;

    ChartLayoutListener(SpeedChartFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from Jelly Bean on; older versions have the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        SharedElementAnimator.getInstance().expandFrom(fragment.chartIcon, view, view);
    }
}
