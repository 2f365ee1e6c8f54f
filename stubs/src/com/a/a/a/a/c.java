/*
 * Stand-in for an effects dialog library's builder (shrunk names): a plain android.app.Dialog built
 * in code, with an icon and title, a divider, a message, an optional custom view and one button.
 * The effect is kept but not animated.
 */
package com.a.a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the dialog in code, with 16 dp of padding scaled by display density, and shows every part
 * from the start, including the title, message and button; the library hides the button until its
 * text is set.
 */
public class c extends Dialog {
    public final TextView title;
    public final TextView message;
    public final Button button;
    private final LinearLayout root;
    private final ImageView icon;
    private final View divider;
    private final FrameLayout custom;
    private b effect;

    private c(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(20f);
        title.setPadding(pad / 2, 0, 0, 0);
        header.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        header.addView(title);
        divider = new View(context);
        message = new TextView(context);
        message.setPadding(0, pad / 2, 0, pad / 2);
        custom = new FrameLayout(context);
        button = new Button(context);
        root.addView(header);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        root.addView(message);
        root.addView(custom);
        root.addView(button);
        setContentView(root);
    }

    /**
     * Each call makes a new dialog, whereas the library's factory hands back one kept instance
     * while the context stays the same.
     */
    public static c a(Context context) {
        return new c(context);
    }

    /** title */
    public c a(CharSequence text) {
        title.setText(text);
        return this;
    }

    /** message */
    public c b(CharSequence text) {
        message.setText(text);
        return this;
    }

    public c a(b effect) {
        this.effect = effect;
        return this;
    }

    public c a(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    /** dialog colour */
    public c d(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    /** title colour */
    public c b(int color) {
        title.setTextColor(color);
        return this;
    }

    /** divider colour */
    public c a(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    /** message colour */
    public c c(int color) {
        message.setTextColor(color);
        return this;
    }

    /** button text */
    public c c(CharSequence text) {
        button.setText(text);
        return this;
    }

    /** cancel on touch outside */
    public c a(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** button click */
    public c a(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    /** custom view */
    public c a(View view, Context context) {
        custom.removeAllViews();
        custom.addView(view);
        return this;
    }
}
