/*
 * Stand-in for the gauge library's GaugeView: it keeps the target value and draws a plain needle
 * for it, from the lower left (0) round to the lower right (240).
 */
package io.sule.gaugelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {
    private static final float FULL_SCALE = 240f;
    private final Paint needle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float targetValue;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        needle.setColor(Color.RED);
        needle.setStrokeWidth(8f);
    }

    public void setTargetValue(float value) {
        targetValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float length = Math.min(cx, cy) * 0.9f;
        double angle = Math.toRadians(150 + 240 * Math.max(0f, Math.min(targetValue, FULL_SCALE)) / FULL_SCALE);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), needle);
    }
}
