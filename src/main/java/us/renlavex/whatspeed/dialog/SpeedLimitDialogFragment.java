/*
 * Lets the user pick a speed limit on a seek bar from 0 to a per-unit maximum and reports it on
 * confirm. a(Bundle) reads the starting limit and unit index, and c(Bundle) sets up the builder,
 * inflates fragment_set_speed, wires the seek bar and keeps the builder in dialog.
 * SpeedSeekBarListener copies each progress into speedLimit and the title, and
 * DialogConfirmClickListener passes speedLimit to the SpeedSetListener.
 */
package us.renlavex.whatspeed.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.k;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import us.renlavex.whatspeed.R;
import us.renlavex.whatspeed.controllers.MainActivity;

public class SpeedLimitDialogFragment extends k {

    SpeedSetListener callback;
    com.a.a.a.a.c dialog;
    LinearLayout    container;
    SeekBar         seekBar;

    int speedLimit;
    /**
     * Indexed by unitIndex, which must be 0 to 2; for example, unitIndex 1 gives a range of 0 to
     * 240.
     */
    int maxSpeeds[] = {100, 240, 160};
    int maxSpeed;
    String unitName;
    int unitIndex;

    private void initViews(View view){
        unitName = MainActivity.speedUnits[unitIndex];
        maxSpeed = maxSpeeds[unitIndex];

        container = view.findViewById(R.id.layout_container);

        TextView min = view.findViewById(R.id.min);
        min.setText("0");

        TextView max = view.findViewById(R.id.max);
        max.setText("" + maxSpeed);

        seekBar = view.findViewById(R.id.seekBar);
        seekBar.setMax(maxSpeed);
        // Set after the maximum, because SeekBar clamps progress to the current max.
        seekBar.setProgress(speedLimit);
        // Attached after setProgress so the starting value does not reach updateTitle while dialog
        // is still null; dialog is assigned only after initViews returns.
        seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
    }

    void updateTitle(int speed){
        // For example, speed 80 gives the title text, then " - 80 " and unitName.
        String title = a(R.string.speed_limit_dialog_title) + " - " + speed + " " + unitName;

        dialog.a(title);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Without arguments, speedLimit and unitIndex stay 0.
        if (g() != null) {
            Bundle args = g();
            speedLimit = args.getInt("SPEED_LIMIT");
            unitIndex = args.getInt("UNIT_ORDER");

        }
    }

    public void setSpeedSetListener(SpeedSetListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {

        final com.a.a.a.a.c builder = com.a.a.a.a.c.a(h());

        builder.a(a(R.string.speed_limit_dialog_title))
               .b(a(R.string.speed_alert_tooltips))
               .a(com.a.a.a.a.b.SlideBottom)
               .d(i().getColor(R.color.dialog_background))
               .b(i().getColor(R.color.white))
               .a(i().getColor(R.color.app_blue_color))
               .c(i().getColor(R.color.instruction_text_grey))
               .c(a(R.string.ok))
               .a(true)
               .a(new DialogConfirmClickListener(this, builder));


        View view = h().getLayoutInflater().inflate(R.layout.fragment_set_speed, null);
        initViews(view);
        builder.a(view, h());
        builder.show();

        dialog = builder;
        return builder;
    }

    @Override
    public void c() {
        super.c();
        updateTitle(speedLimit);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog = null;
        container = null;
        seekBar = null;
        callback = null;
        maxSpeeds = null;
        unitName = null;

        super.onDismiss(dialog);
    }
}
