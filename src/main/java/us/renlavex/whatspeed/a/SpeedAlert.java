/*
 * Plays the default notification sound when a speed exceeds a limit and throttles repeats.
 * checkSpeed stops the sound at or below the limit and otherwise asks canPlay whether to call
 * play. alarmActive and lastPlayed form the throttle: play sets alarmActive, checkSpeed clears it
 * once the speed falls below the limit, and canPlay lets an active alarm replay only after ten
 * seconds. convertSpeed is a separate static helper for unit codes 0, 1 and 2.
 */
package us.renlavex.whatspeed.a;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class SpeedAlert {
    Uri alarmUri;
    Ringtone ringtone;
    Context context;

    boolean alarmActive;
    private long lastPlayed;

    public SpeedAlert(Context context) {
        this.context = context;
        alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(context, alarmUri);
        alarmActive = false;
        // Applies only once the alarm is active. The first play is immediate because canPlay()
        // skips the timer while inactive, and starts the timer.
        lastPlayed = System.currentTimeMillis();
    }

    /**
     * Converts into unit 0 first, then from unit 0 into tounit; codes outside 0 to 2 match no case
     * and behave as unit 0. Example: 36 from unit 1 to unit 2 gives 36 / 3.6 = 10, then 10 * 3.6 /
     * 1.609 ≈ 22.37.
     */
    public static float convertSpeed(float speed, int fromunit, int tounit) {

        switch (fromunit) {
            case 0:
                break;
            case 1:
                speed = speed / 3.6f;
                break;
            case 2:
                speed = (speed * 1.609f) / 3.6f;
                break;
        }

        switch (tounit) {
            case 0:
                break;
            case 1:
                speed = speed * 3.6f;
                break;
            case 2:
                speed = (speed * 3.6f) / 1.609f;
                break;
        }
        return speed;
    }

    public void resetTimer() {
        // Zero makes the next canPlay call on an active alarm pass at once.
        lastPlayed = 0;
    }

    public boolean checkSpeed(float speed, int limit) {
        // Compares in tenths: at limit 50, speed 50.04 rounds to 500 and counts as within, while
        // 50.06 rounds to 501 and triggers. From the limit up to that margin alarmActive is kept,
        // so the ten-second throttle still holds on the next excess.
        if(Math.round(speed * 10f) <= limit * 10) {
            if (speed < limit) {
                alarmActive = false;
            }
            stop();
            return false;
        } else {
            if (canPlay())
                play();
            return true;
        }
    }

    public void play() {

        try {
            ringtone.play();
            alarmActive = true;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    public void stop() {
        try {
            if(ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Don't alarm more than 1 time per 10 seconds
    protected boolean canPlay() {
        if(alarmActive) {
            long now = System.currentTimeMillis();
            if(now - lastPlayed > 10 * 1000) {
                lastPlayed = now;
                return true;
            }
           return false;
        } else {
            lastPlayed = System.currentTimeMillis();
            return true;
        }
    }
}
