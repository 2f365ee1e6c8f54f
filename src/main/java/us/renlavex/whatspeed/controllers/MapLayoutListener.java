/*
 * Waits for the next global layout of the map fragment's view, removes itself so it runs only
 * once, and then expands the map touch layout from the map icon into the container.
 * MainActivity.onMapIconClicked registers it when the map has already been opened.
 */
package us.renlavex.whatspeed.controllers;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import us.renlavex.whatspeed.c.SharedElementAnimator;

class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MainActivity activity;
    final View view;
    MapLayoutListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout(){
        // The listener-removal method was renamed in API 16, so older devices need the deprecated
        // name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            // Deprecated method but used for backwards compatibility
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Expand the view
        SharedElementAnimator.getInstance()
                .expandFrom(activity.mapIcon, activity.mapFragment.getTouchLayout(), activity.container);
    }

}
