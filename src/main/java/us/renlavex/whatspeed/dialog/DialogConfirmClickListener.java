/*
 * Confirm handler that hands the fragment's current speedLimit to its callback when one is set,
 * then dismisses the dialog in every case, so a missing callback only closes it.
 */
package us.renlavex.whatspeed.dialog;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final SpeedLimitDialogFragment dialogFragment;
    final com.a.a.a.a.c dialog;

    DialogConfirmClickListener(SpeedLimitDialogFragment dialogFragment, com.a.a.a.a.c dialog) {
        this.dialogFragment = dialogFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialogFragment.callback != null)
            dialogFragment.callback.onSpeedSet(dialogFragment.speedLimit);
        dialog.dismiss();
    }
}
