/*
 * Receives every MotionEvent a TouchInterceptLayout dispatches, ahead of its children.
 */
package us.renlavex.whatspeed.dialog;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouch(MotionEvent event);
}
