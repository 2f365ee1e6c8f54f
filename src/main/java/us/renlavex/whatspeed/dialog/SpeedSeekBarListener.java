/*
 * Keeps the fragment's speedLimit and dialog title in step with the seek bar: every progress
 * change, from the user or from code, is stored and shown, and letting go shows the stored value
 * again.
 */
package us.renlavex.whatspeed.dialog;

import android.widget.SeekBar;

class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SpeedLimitDialogFragment dialogFragment;

    SpeedSeekBarListener(SpeedLimitDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dialogFragment.speedLimit = progress;
        dialogFragment.updateTitle(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dialogFragment.updateTitle(dialogFragment.speedLimit);
    }
}
