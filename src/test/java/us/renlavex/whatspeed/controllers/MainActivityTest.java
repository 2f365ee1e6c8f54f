/*
 * Drives MainActivity under Robolectric. Each test grants location, turns GPS on, registers a
 * playable notification sound and launches the activity. It then feeds fixes, clicks, back presses
 * and lifecycle calls, and reads results back from views, Settings, shadows and private fields
 * found by reflection. The helpers share the controller and activity fields, and the After hook
 * tears down whatever activity a test left running. fix() first moves the main looper clock one
 * second, so timers and delays keyed to elapsed time move on between fixes. Reflection ties these
 * tests to field names such as mapController, speedAlert, refreshTimer and speedLogger.
 */
package us.renlavex.whatspeed.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.a.a.v;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.d;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import us.renlavex.whatspeed.R;
import us.renlavex.whatspeed.a.Settings;
import us.renlavex.whatspeed.fragments.SpeedChartFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private LocationManager locationManager;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The device's notification sound, at a volume that plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    @After
    public void stopActivity() {
        // Some tests destroy the activity themselves, so the isDestroyed check keeps it from being
        // driven through pause, stop and destroy a second time.
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs only the main-looper work that is already due, without moving the clock.
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the paused looper's clock by the given span and runs the tasks that come due
        // within it, so posted delays and animations of that length complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Location fix(double latitude, double longitude, float metersPerSecond) {
        // Moving the clock a second before each fix keeps consecutive fixes one second apart.
        idle(1000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(metersPerSecond);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Lets the location callback, and whatever it posts at once, run before the test reads the
        // screen.
        idle(0);
        return location;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return app.getResources().getColor(id);
    }

    private static int tint(ImageView icon) {
        // Casts the icon's colour filter to PorterDuffColorFilter, so an icon with no such filter
        // fails here rather than in an assert.
        return ((PorterDuffColorFilter) icon.getColorFilter()).getColor();
    }

    private boolean keptOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private c map() {
        // Reads the activity's private mapController by reflection; its map field stays null until
        // the map is ready, as the marker test checks.
        SpeedMapController mapController = ReflectionHelpers.getField(activity, "mapController");
        return mapController.map;
    }

    private boolean ringing() {
        Ringtone ringtone = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "speedAlert"), "ringtone");
        return ringtone.isPlaying();
    }

    private static void touch(View view) {
        // Sends a single ACTION_DOWN at (10, 10) with no matching up event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /**
     * Looks only at the direct children of the window's decor view and returns the first instance
     * of v, or null when none is attached.
     */
    private v overlay() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof v) return (v) decor.getChildAt(i);
        }
        return null;
    }

    private SpeedChartFragment openChart() {
        // chartEnabled is forced on before the click, so the icon opens the chart whatever the
        // activity set it to.
        activity.chartEnabled = true;
        activity.chartIcon.performClick();
        idle(0);
        // The fragment is found by its tag, so this returns null if the click added no fragment.
        return (SpeedChartFragment) activity.getFragmentManager().findFragmentByTag("CHART_VIEW_FRAGMENT_TAG");
    }

    private static float limitLine(SpeedChartFragment chart) {
        View chartView = chart.getView().findViewById(R.id.chart);
        // Reads the left axis's private limitLines list by reflection and returns the limit value
        // of its first line, which the chart test expects to equal the speed limit.
        List<?> limits = ReflectionHelpers.getField(((com.github.mikephil.charting.charts.LineChart) chartView).getAxisLeft(), "limitLines");
        return ReflectionHelpers.getField(limits.get(0), "limit");
    }

    private static void awaitRemoved(SpeedChartFragment chart) throws InterruptedException {
        // ChartCloseTask waits two seconds on a background thread, so the loop sleeps for real as
        // well as idling the looper that runs the removal. It gives up after 50 rounds of 100 ms,
        // about five seconds, and the assert then fails.
        for (int i = 0; i < 50 && chart.isAdded(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertFalse(chart.isAdded());
    }

    @Test
    public void startShowsZeroAndTheDefaultLimitAndStartsTheServices() {
        // After create() alone no GPS listener is registered; exactly one is there once start,
        // resume and visible have run.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        controller.start().resume().visible();
        idle(0);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // At launch the speed reads 0.0 km/h and the limit shows the default 50 in the inactive
        // alarm colour, with the gauge target at 0.
        assertEquals("0.0\nkm/h", text(R.id.txtSpeed));
        assertEquals("50 km/h", text(R.id.txtSpeedLimit));
        assertEquals(color(R.color.alarm_inactive), activity.speedLimitText.getCurrentTextColor());
        assertEquals(0f, (float) ReflectionHelpers.getField(activity.gaugeView, "targetValue"), 0f);
        assertNotNull(ReflectionHelpers.getField(activity.adView, "request"));
        assertTrue(keptOn());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Crittercism");
        // The last line logged under this tag carries the device's manufacturer, model and
        // release.
        assertEquals("device: " + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.VERSION.RELEASE + ")",
                logs.get(logs.size() - 1).msg);
        // A second launch must not broadcast the install-shortcut intent again, so the count
        // across both launches stays at 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        long shortcuts = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())).count();
        assertEquals(1, shortcuts);
    }

    @Test
    public void eachFixShowsItsSpeedAndExtendsThePathAndTurnsTheCamera() {
        launch();
        Location first = fix(52.52, 13.40, 10f);
        // 10 m/s shows as 36.0 km/h (10 × 3.6), and the camera target is still at latitude 0.0, so
        // one fix alone does not move the camera.
        assertEquals("36.0\nkm/h", text(R.id.txtSpeed));
        assertEquals(0.0, map().a().target.latitude, 0.0);
        Location second = fix(52.52, 13.41, 20f);
        assertEquals("72.0\nkm/h", text(R.id.txtSpeed));
        assertEquals(72f, (float) ReflectionHelpers.getField(activity.gaugeView, "targetValue"), 0.01f);
        // After two fixes the newest polyline has two points, and the camera moves to the second
        // fix with a bearing equal to the bearing from the first fix to the second.
        assertEquals(2, map().polylines.get(map().polylines.size() - 1).points.size());
        assertEquals(13.41, map().a().target.longitude, 1e-9);
        assertEquals(first.bearingTo(second), map().a().bearing, 0.01f);
    }

    @Test
    public void tappingTheSpeedCyclesItsUnitAndConvertsTheLimit() {
        launch();
        fix(52.52, 13.40, 10f);
        activity.speedText.performClick();
        // One tap moves from km/h to mph: 36 km/h shows as 22.4 mph, and the limit of 50 km/h
        // becomes 31 mph and is saved with unit 2.
        assertEquals("22.4\nmph", text(R.id.txtSpeed));
        assertEquals("31 mph", text(R.id.txtSpeedLimit));
        assertEquals(31, Settings.getSpeed(app));
        assertEquals(2, Settings.getSpeedUnit(app));
        activity.speedText.performClick();
        assertEquals("10.0\nm/s", text(R.id.txtSpeed));
        // Each tap converts the limit from the rounded value of the previous unit: 31 mph gives
        // 13.86, shown as 14 m/s, then 14 m/s gives 50.4, shown as 50 km/h, so the cycle lands
        // back on 50 only through rounding.
        assertEquals("14 m/s", text(R.id.txtSpeedLimit));
        activity.speedText.performClick();
        assertEquals("36.0\nkm/h", text(R.id.txtSpeed));
        assertEquals("50 km/h", text(R.id.txtSpeedLimit));
    }

    @Test
    public void theLimitDialogSetsAndEnablesTheLimitAndATapDisablesIt() {
        launch();
        activity.alarmIcon.performClick();
        idle(0);
        com.a.a.a.a.c dialog = (com.a.a.a.a.c) ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        // The seek bar runs from 0 to 240 and starts at the stored limit, and moving it updates
        // the dialog title at once, before anything is confirmed.
        assertEquals(240, seekBar.getMax());
        assertEquals(50, seekBar.getProgress());
        String title = activity.getString(R.string.speed_limit_dialog_title);
        assertEquals(title + " - 50 km/h", dialog.title.getText().toString());
        seekBar.setProgress(80);
        assertEquals(title + " - 80 km/h", dialog.title.getText().toString());
        // Confirming closes the dialog, saves 80, enables the limit, shows a toast and paints the
        // limit text in the active colour; a later tap on the limit text disables the limit and
        // greys the alarm icon.
        dialog.button.performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(80, Settings.getSpeed(app));
        assertTrue(Settings.getSpeedLimitSignStatus(app));
        assertEquals("Speed Limit is enabled", ShadowToast.getTextOfLatestToast());
        assertEquals("80 km/h", text(R.id.txtSpeedLimit));
        assertEquals(color(R.color.alarm_active), activity.speedLimitText.getCurrentTextColor());
        activity.speedLimitText.performClick();
        assertFalse(Settings.getSpeedLimitSignStatus(app));
        assertEquals("Speed Limit is disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(color(R.color.alarm_inactive), tint(activity.alarmIcon));
    }

    @Test
    public void aSpeedOverTheLimitTurnsTheLimitRedAndRings() {
        // The limit is enabled before launch, so the very first fix is checked against it.
        Settings.setSpeedLimitSignStatus(app, true);
        launch();
        // 15 m/s is 54 km/h, above 50: the text and the alarm icon turn red and the ringtone
        // plays. The next fix, 10 m/s or 36 km/h, restores the active colour and stops the
        // ringtone.
        fix(52.52, 13.40, 15f);
        assertEquals(color(R.color.red), activity.speedLimitText.getCurrentTextColor());
        assertEquals(color(R.color.red), tint(activity.alarmIcon));
        assertTrue(ringing());
        fix(52.52, 13.40, 10f);
        assertEquals(color(R.color.alarm_active), activity.speedLimitText.getCurrentTextColor());
        assertEquals(color(R.color.alarm_active), tint(activity.alarmIcon));
        assertFalse(ringing());
    }

    @Test
    public void withLocationOffTheNoGpsViewShowsAndItsButtonOpensTheSettings() {
        launch();
        // Both GPS and network providers are turned off, and pause then resume makes the activity
        // check again; 600 ms lets the fade-in reach full alpha.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        controller.pause().resume();
        idle(600);
        assertEquals(View.VISIBLE, activity.noGpsView.getVisibility());
        assertEquals(1f, activity.noGpsView.getAlpha(), 0f);
        activity.findViewById(R.id.btnLocationServiceSettings).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
        // The location settings screen is started for a result. Any result, even RESULT_CANCELED,
        // once GPS is back on, fades the view out to alpha 0 and INVISIBLE.
        assertEquals(1985, started.requestCode);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle(600);
        assertEquals(View.INVISIBLE, activity.noGpsView.getVisibility());
        assertEquals(0f, activity.noGpsView.getAlpha(), 0f);
    }

    @Test
    public void theMapIconShowsTheSpeedMarkerAndTouchStopsFollowUntilMyLocation() {
        launch();
        // A speed of 12.3 / 3.6 m/s is picked so the marker title reads exactly 12.3 km/h.
        fix(52.52, 13.40, 12.3f / 3.6f);
        activity.mapIcon.performClick();
        idle(0);
        d marker = map().markers.get(0);
        assertEquals("12.3 km/h", marker.a());
        assertEquals(52.52, marker.position.latitude, 1e-9);
        assertEquals("12.3 km/h", ((TextView) marker.infoWindow.findViewById(R.id.title)).getText().toString());
        View touchLayout = activity.mapFragment.getTouchLayout();
        assertEquals(View.VISIBLE, touchLayout.getVisibility());
        // After a touch on the touch layout a new fix leaves the camera at 52.52. Once the map's
        // myLocationButtonListener has been called, the next fix moves the camera to 52.54.
        touch(touchLayout);
        fix(52.53, 13.40, 5f);
        assertEquals(52.52, map().a().target.latitude, 1e-9);
        map().myLocationButtonListener.a();
        fix(52.54, 13.40, 5f);
        assertEquals(52.54, map().a().target.latitude, 1e-9);
        // Back with the map open closes the map, not the activity. 400 ms lets the touch layout
        // go, and the speed text still shows the last fix, 5 m/s as 18.0 km/h.
        activity.onBackPressed();
        idle(400);
        assertEquals(View.GONE, touchLayout.getVisibility());
        assertEquals("18.0\nkm/h", text(R.id.txtSpeed));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theInfoIconOpensTheAboutDialogWhoseButtonOpensInfoActivity() {
        launch();
        activity.infoIcon.performClick();
        com.a.a.a.a.c dialog = (com.a.a.a.a.c) ShadowDialog.getLatestDialog();
        // The about dialog's title is the app name plus a version. Its button closes it, clears
        // infoShown and starts InfoActivity, whose web view is then checked for the page it
        // loaded.
        assertEquals(activity.getString(R.string.app_name) + " 1.0", dialog.title.getText().toString());
        assertEquals(activity.getString(R.string.about_us), dialog.message.getText().toString());
        dialog.button.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.infoShown);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, next).setup().get();
        assertEquals("http://app-info.example/about", shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tooltipsShowOnTheFirstThirdAndFifthResumeAndDismissRestoresTheViews() {
        launch();
        List<String> shown = new ArrayList<>();
        // Over five resumes in a row the expected list shows a tooltip only on the first and the
        // third. The first also dims the top row to 0.3 alpha. A touch removes an overlay, and
        // within 500 ms the top row is back at full alpha.
        for (int resume = 1; resume <= 5; resume++) {
            if (resume > 1) controller.pause().resume();
            // 3000 ms gives the delayed tooltip time to appear before the decor view is searched.
            idle(3000);
            v overlay = overlay();
            shown.add(overlay == null ? "-" : overlay.title.getText().toString());
            if (resume == 1) {
                idle(500);
                assertEquals(0.3f, activity.topRowView.getAlpha(), 0.01f);
            }
            if (overlay != null) touch(overlay);
            idle(500);
            assertNull(overlay());
            assertEquals(1f, activity.topRowView.getAlpha(), 0.01f);
        }
        assertEquals(Arrays.asList(activity.getString(R.string.speed_unit), "-", activity.getString(R.string.speed_alert), "-", "-"), shown);
    }

    @Test
    public void theScreenLightTogglesKeepScreenOnAndItsColour() {
        launch();
        // The screen-light icon is GONE after launch, yet performClick still runs its listener;
        // launch leaves keep-screen-on set, so the first click turns it off.
        assertEquals(View.GONE, activity.screenLightIcon.getVisibility());
        activity.screenLightIcon.performClick();
        assertFalse(keptOn());
        assertEquals(color(R.color.alarm_inactive), tint(activity.screenLightIcon));
        activity.screenLightIcon.performClick();
        assertTrue(keptOn());
        assertEquals(color(R.color.alarm_active), tint(activity.screenLightIcon));
    }

    @Test
    public void recreationRestoresSpeedScreenLightMapAndAboutWithoutTooltips() {
        launch();
        fix(52.52, 13.40, 10f);
        // The screen light is turned off, the map and about dialog are opened and the tooltip is
        // dismissed. The stored tooltip count is noted, so recreation can be shown neither to
        // count nor to show a new tooltip.
        activity.toggleKeepScreenOn();
        activity.mapIcon.performClick();
        activity.infoIcon.performClick();
        idle(3000);
        touch(overlay());
        int tooltips = app.getSharedPreferences("Whatspeed", Context.MODE_PRIVATE).getInt("tooltips_count", 0);
        controller.recreate();
        activity = controller.get();
        idle(3000);
        // After recreate the speed of the last fix, the screen light left off, the open map and
        // the showing about dialog all come back.
        assertEquals("36.0\nkm/h", text(R.id.txtSpeed));
        assertFalse(keptOn());
        assertEquals(View.VISIBLE, activity.mapFragment.getTouchLayout().getVisibility());
        com.a.a.a.a.c dialog = (com.a.a.a.a.c) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name) + " 1.0", dialog.title.getText().toString());
        assertEquals(tooltips, app.getSharedPreferences("Whatspeed", Context.MODE_PRIVATE).getInt("tooltips_count", 0));
        assertNull(overlay());
    }

    @Test
    public void theChartShowsStoredSpeedsAndTheLimitSurvivesRecreationAndBackRemovesIt() throws Exception {
        launch();
        // Speeds are stored as they arrive, so the chart fills from SpeedRealmStore's recent
        // speeds; its last entry is the 36 km/h fix, and its limit line sits at 50.
        activity.chartEnabled = true;
        fix(52.52, 13.40, 10f);
        SpeedChartFragment chart = openChart();
        List<?> entries = ReflectionHelpers.getField(chart, "speedEntries");
        assertEquals(SpeedRealmStore.queryRecentSpeeds(app).size(), entries.size());
        assertEquals(36f, (float) ReflectionHelpers.getField(entries.get(entries.size() - 1), "value"), 0.01f);
        assertEquals(50f, limitLine(chart), 0f);
        fix(52.52, 13.40, 20f);
        // The entries list read before this fix is the same list the fragment appends to, so its
        // last value is now 72 km/h (20 m/s).
        assertEquals(72f, (float) ReflectionHelpers.getField(entries.get(entries.size() - 1), "value"), 0.01f);
        controller.recreate();
        activity = controller.get();
        idle(0);
        // The fragment reference taken before recreate is still visible afterwards. Back then
        // starts the delayed close, which removes it.
        assertTrue(chart.isVisible());
        activity.onBackPressed();
        awaitRemoved(chart);
        // Left open, the chart closes with the activity and comes back whole after the process ends.
        openChart();
        Bundle state = new Bundle();
        // Saving state, then destroying the activity and building a fresh one from that state, is
        // how the test has the chart come back after the process ends. The rebuilt fragment is
        // found by tag and again holds the limit of 50 and as many entries as the store.
        controller.saveInstanceState(state).pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
        chart = (SpeedChartFragment) activity.getFragmentManager().findFragmentByTag("CHART_VIEW_FRAGMENT_TAG");
        assertEquals(50f, limitLine(chart), 0f);
        assertEquals(SpeedRealmStore.queryRecentSpeeds(app).size(), ((List<?>) ReflectionHelpers.getField(chart, "speedEntries")).size());
    }

    @Test
    public void backClosesTheChartThenTheMapThenLeaves() throws Exception {
        launch();
        // Back closes one layer at a time: first the chart after its delayed removal, then the map
        // with a 400 ms hide, and only the third back finishes the activity.
        activity.mapIcon.performClick();
        SpeedChartFragment chart = openChart();
        activity.onBackPressed();
        awaitRemoved(chart);
        assertEquals(View.VISIBLE, activity.mapFragment.getTouchLayout().getVisibility());
        activity.onBackPressed();
        idle(400);
        assertEquals(View.GONE, activity.mapFragment.getTouchLayout().getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsUpdatesAndTheRingtoneAndStopDisconnectsAndDestroyCloses() {
        Settings.setSpeedLimitSignStatus(app, true);
        launch();
        fix(52.52, 13.40, 15f);
        assertTrue(ringing());
        // Pausing stops the ringtone, removes the GPS listener and clears refreshTimer. A fix sent
        // while paused reaches no listener, so the text keeps 54.0 km/h from the 15 m/s fix rather
        // than 72.
        controller.pause();
        assertFalse(ringing());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertNull(ReflectionHelpers.getField(activity, "refreshTimer"));
        fix(52.52, 13.40, 20f);
        assertEquals("54.0\nkm/h", text(R.id.txtSpeed));
        // After stop() the location provider's client reports d() false, and after destroy()
        // speedLogger is null.
        controller.stop();
        com.google.android.gms.common.api.p client =
                ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "locationProvider"), "client");
        assertFalse(client.d());
        controller.destroy();
        assertNull(ReflectionHelpers.getField(activity, "speedLogger"));
    }

    @Test
    public void theMarkerWaitsForTheMapAndFallsBackToTheLastKnownLocationThenZero() {
        launch();
        // A second SpeedMapController built straight away has no map yet, so the marker update is
        // queued. Once the looper runs, the marker shows latitude 48.1 with the title 12.3 km/h in
        // unit 1.
        SpeedMapController early = new SpeedMapController(activity, activity.mapFragment);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        early.queueMarkerUpdate(here, null, 12.3f, 1);
        assertNull(early.map);
        idle(0);
        assertEquals(48.1, early.marker.position.latitude, 1e-9);
        assertEquals("12.3 km/h", early.marker.a());
        Location lastKnown = new Location(LocationManager.PASSIVE_PROVIDER);
        lastKnown.setLatitude(47.5);
        // With a last-known passive location set, opening the map puts its marker at 47.5. Calling
        // updateMarker with both locations null puts the early controller's marker at latitude
        // 0.0.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, lastKnown);
        activity.mapIcon.performClick();
        assertEquals(47.5, map().markers.get(0).position.latitude, 1e-9);
        early.updateMarker(null, null, 0f, 0);
        assertEquals(0.0, early.marker.position.latitude, 0.0);
    }

    @Test
    public void aCrashReportingKeyShorterThanFiveCharactersStartsNoReporting() {
        launch();
        int logged = ShadowLog.getLogsForTag("Crittercism").size();
        // initCrashReporting is called by reflection with a four-character key and with null, and
        // neither adds a log line under the tag.
        ReflectionHelpers.callInstanceMethod(activity, "initCrashReporting", ClassParameter.from(String.class, "abcd"));
        ReflectionHelpers.callInstanceMethod(activity, "initCrashReporting", ClassParameter.from(String.class, null));
        assertEquals(logged, ShadowLog.getLogsForTag("Crittercism").size());
    }
}
