/*
 * Receives the speed limit chosen when the dialog is confirmed.
 */
package us.renlavex.whatspeed.dialog;

public interface SpeedSetListener {
    void onSpeedSet(int speed);
}
