/*
 * Puts the view the superclass creates inside a TouchInterceptLayout and lets callers attach a
 * touch listener to it and show or hide it. a(inflater, ...) keeps the inner view in rootView and
 * returns the wrapper, while r() answers with rootView.
 */
package us.renlavex.whatspeed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.l;

import us.renlavex.whatspeed.dialog.TouchEventListener;
import us.renlavex.whatspeed.dialog.TouchInterceptLayout;

public class CustomMapFragment extends l {
    private View rootView;
    private TouchInterceptLayout touchLayout;

    public View getTouchLayout() {
        return touchLayout;
    }

    // Wraps the map view so touches on it can be observed
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  super.a(inflater, container, savedInstanceState);
        touchLayout = new TouchInterceptLayout(h());
        touchLayout.addView(rootView);
        return touchLayout;
    }

    /**
     * Call this only after a(inflater, ...) has run, since touchLayout is null before that.
     */
    public void setDragListener(TouchEventListener dragListener){
        touchLayout.setTouchEventListener(dragListener);
    }

    public void setTouchLayoutVisible(boolean visible){
        // Before the view exists this does nothing. Hiding uses GONE, so the wrapper takes no
        // layout space.
        if (touchLayout != null) {
            int visibility =  visible? View.VISIBLE : View.GONE;
            touchLayout.setVisibility(visibility);
        }
    }

    /**
     * Answers whether the map is expanded, that is, its touch layout is shown.
     */
    public boolean isTouchLayoutVisible() {
        return touchLayout != null && touchLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        d(true);
    }

    @Override
    public View r() {
        return rootView;
    }

}
