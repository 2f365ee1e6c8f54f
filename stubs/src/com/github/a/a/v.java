/*
 * Stand-in for the showcase library's overlay view (shrunk names): a dimmed layer over the activity
 * with the title and text just below the target view. A touch hides it when so built.
 */
package com.github.a.a;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.a.a.a.c;

/**
 * Draws no highlight around the target, only a dim layer padded so the text starts at the target's
 * window position, and it appears at once with no fade-in.
 */
public class v extends LinearLayout {
    public final TextView title;
    public final TextView text;
    boolean hideOnTouchOutside;
    private i listener;

    v(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(0xB3000000);
        title = new TextView(activity);
        title.setTextSize(22f);
        title.setTextColor(0xFFFFFFFF);
        text = new TextView(activity);
        text.setTextColor(0xFFFFFFFF);
        addView(title);
        addView(text);
    }

    public void setOnShowcaseEventListener(i listener) {
        this.listener = listener;
    }

    void show(Activity activity, c target) {
        View view = target == null ? null : target.view();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            setPadding(location[0], location[1] + view.getHeight(), 0, 0);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            if (listener != null) listener.c(this);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hideOnTouchOutside && event.getAction() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return true;
    }

    /**
     * Both listener calls come back to back around the removal, since no fade-out runs between
     * them as it does in the library.
     */
    void hide() {
        if (listener != null) listener.a(this);
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.b(this);
    }
}
