/*
 * FrameLayout that hands every dispatched touch event to an optional listener before the normal
 * dispatch and returns the normal result, so the listener only watches and children still receive
 * each event.
 */
package us.renlavex.whatspeed.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptLayout extends FrameLayout {
    private TouchEventListener touchListener;

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (touchListener != null)
            touchListener.onTouch(ev);

        return super.dispatchTouchEvent(ev);
    }

    public void setTouchEventListener(TouchEventListener touchListener){
        this.touchListener = touchListener;
    }
}
