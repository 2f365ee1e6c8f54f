/*
 * Tests SpeedAlert's unit conversion and its one-decimal limit check, when its ringtone plays and
 * when replay is allowed, and the defaults Settings returns when nothing is stored. The setup
 * registers the default notification sound with the shadow media player and sets a ring volume
 * above zero, so the alert's ringtone can actually play under Robolectric.
 */
package us.renlavex.whatspeed.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeedAlertTest {
    private Application app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // The device's notification sound, at a volume that plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    @Test
    public void convertSpeedConvertsBetweenAllUnitsAndLeavesUnknownCodesAlone() {
        // The numbers fix the unit codes: 10 m/s gives 36 km/h (code 0 to 1), 36 km/h gives 22.374
        // mph (1 to 2), and back to 10 m/s.
        assertEquals(36f, SpeedAlert.convertSpeed(10f, 0, 1), 0.001f);
        assertEquals(22.374f, SpeedAlert.convertSpeed(36f, 1, 2), 0.001f);
        assertEquals(10f, SpeedAlert.convertSpeed(22.374f, 2, 0), 0.001f);
        // An unknown code acts as m/s on either side: source 10 converts like 0, and target 7
        // turns 36 km/h back into 10.
        assertEquals(36f, SpeedAlert.convertSpeed(10f, 10, 1), 0.001f);
        assertEquals(10f, SpeedAlert.convertSpeed(36f, 1, 7), 0.001f);
    }

    @Test
    public void checkSpeedComparesAtOneDecimal() {
        SpeedAlert alert = new SpeedAlert(app);
        // 50.04 rounds to 50.0, which is not above 50, while 50.06 rounds to 50.1, which is.
        assertFalse(alert.checkSpeed(50.04f, 50));
        assertTrue(alert.checkSpeed(50.06f, 50));
    }

    @Test
    public void theAlarmRingsAtOnceThenAtMostOncePerTenSecondsUntilTheSpeedDropsBelowTheLimit() {
        SpeedAlert alert = new SpeedAlert(app);
        // As if the alert was made long before the speed first goes over the limit.
        alert.resetTimer();
        // The first check over the limit rings at once and then blocks replay, and only a timer
        // reset allows play again.
        assertTrue(alert.checkSpeed(60f, 50));
        assertTrue(alert.ringtone.isPlaying());
        assertFalse(alert.canPlay());
        alert.resetTimer();
        assertTrue(alert.canPlay());
        // A speed exactly at the limit is not over it: the ringtone stops, but canPlay stays
        // false, and only 49.9, below the limit, re-arms it.
        assertFalse(alert.checkSpeed(50f, 50));
        assertFalse(alert.ringtone.isPlaying());
        assertFalse(alert.canPlay());
        assertFalse(alert.checkSpeed(49.9f, 50));
        assertTrue(alert.canPlay());
    }

    @Test
    public void settingsDefaultToFiftyKilometresPerHourWithTheAlarmOff() {
        // With nothing stored, the limit is 50 in unit 1 (km/h) and the alarm is off.
        assertEquals(50, Settings.getSpeed(app));
        assertEquals(1, Settings.getSpeedUnit(app));
        assertFalse(Settings.getSpeedLimitSignStatus(app));
    }
}
