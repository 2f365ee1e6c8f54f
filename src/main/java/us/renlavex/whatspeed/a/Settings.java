/*
 * Stores the speed limit, the speed unit code and the speed-limit-sign flag as private
 * SharedPreferences in the SETTINGS_UI file. Static getters and setters each open that file
 * through getPreferences. Each setter writes one key per edit and calls apply(), which updates the
 * in-memory values at once and writes to disk in the background.
 */
package us.renlavex.whatspeed.a;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    public static int getSpeed(Context context) {
        // Defaults to 50 when no value has been saved.
        return getPreferences(context).getInt("SETTINGS_SPEED", 50);
    }

    public static void setSpeed(Context context, int speed) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("SETTINGS_SPEED", speed);
        editor.apply();
    }

    /**
     * The unit is stored in a second, separate apply().
     */
    public static void saveSpeedAndUnit(Context context, int speed, int unit) {
        setSpeed(context, speed);
        setSpeedUnit(context, unit);
    }

    public static void setSpeedLimitSignStatus(Context context, boolean status) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("SPEED_LIMIT_SIGN_STATUS", status);
        editor.apply();
    }

    public static int getSpeedUnit(Context context) {
        // Default unit code is 1; SpeedAlert.convertSpeed handles codes 0, 1 and 2.
        return getPreferences(context).getInt("SPEED_UNIT", 1);
    }

    public static void setSpeedUnit(Context context, int unit) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("SPEED_UNIT", unit);
        editor.apply();
    }

    public static boolean getSpeedLimitSignStatus(Context context) {
        // False until a status has been saved.
        return getPreferences(context).getBoolean("SPEED_LIMIT_SIGN_STATUS", false);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("SETTINGS_UI", Context.MODE_PRIVATE);
    }
}
