/*
 * Stand-in for the showcase library's builder (shrunk names).
 */
package com.github.a.a;

import android.app.Activity;

import com.github.a.a.a.c;

public class z {
    private final Activity activity;
    private final v view;
    private c target;

    public z(Activity activity) {
        this.activity = activity;
        this.view = new v(activity);
    }

    public z a(c target) {
        this.target = target;
        return this;
    }

    /** title */
    public z a(CharSequence title) {
        view.title.setText(title);
        return this;
    }

    /** text */
    public z b(CharSequence text) {
        view.text.setText(text);
        return this;
    }

    /** hide on touch outside */
    public z b() {
        view.hideOnTouchOutside = true;
        return this;
    }

    /** build and show */
    public v a() {
        view.show(activity, target);
        return view;
    }
}
