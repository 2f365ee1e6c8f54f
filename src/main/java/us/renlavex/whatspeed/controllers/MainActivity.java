/*
 * Main speedometer screen. Each location fix's speed is converted into the unit at unitIndex and
 * pushed to the text, the gauge, the map controller and the speed alert. The speed limit dialog
 * hands limit changes back through SpeedSetListener. The small listener, runnable and timer
 * classes in this package keep a reference to this activity and call back into its package-private
 * fields and methods. onCreate must bind the views before the speed, location and map set-up,
 * because those steps write to the bound views. Lifecycle callbacks connect, start, stop and
 * disconnect location tracking, and they run a 3-second timer that re-checks whether location
 * services are on.
 */
package us.renlavex.whatspeed.controllers;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crittercism.app.Crittercism;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.sule.gaugelibrary.GaugeView;

import java.util.Timer;

import us.renlavex.whatspeed.R;
import us.renlavex.whatspeed.a.LocationCallback;
import us.renlavex.whatspeed.a.LocationTracker;
import us.renlavex.whatspeed.a.Settings;
import us.renlavex.whatspeed.a.SpeedAlert;
import us.renlavex.whatspeed.c.LocationUtils;
import us.renlavex.whatspeed.c.SharedElementAnimator;
import us.renlavex.whatspeed.dialog.SpeedLimitDialogFragment;
import us.renlavex.whatspeed.dialog.SpeedSetListener;
import us.renlavex.whatspeed.fragments.CustomMapFragment;
import us.renlavex.whatspeed.fragments.SpeedChartFragment;

public class MainActivity extends FragmentActivity implements LocationCallback, SpeedSetListener {

    /**
     * Indexed by unitIndex and by the unit index stored through Settings: 0 is m/s, 1 is km/h, 2
     * is mph.
     */
    public final static String[] speedUnits = new String[] {"m/s", "km/h", "mph"};
    TextView speedText;
    TextView speedLimitText;
    ImageView alarmIcon;
    ImageView screenLightIcon;
    ImageView mapIcon;
    ImageView infoIcon;
    ImageView chartIcon;
    RelativeLayout noGpsView;
    RelativeLayout topRowView;
    RelativeLayout container;
    GaugeView gaugeView;
    /**
     * Position in speedUnits of the unit currently shown. cycleSpeedUnit wraps it with modulo, so
     * it stays in 0..2.
     */
    int unitIndex;
    private SpeedChartFragment chartFragment;
    private Location currentLocation;
    /**
     * Held in the display unit at unitIndex, not in the metres per second a Location reports, so
     * it must be converted whenever unitIndex changes.
     */
    float currentSpeed;
    /**
     * Kept in step with the window's FLAG_KEEP_SCREEN_ON by setKeepScreenOn, and saved across
     * recreation.
     */
    boolean keepScreenOn;
    private SpeedRealmStore speedLogger;
    AdView adView;
    /**
     * Non-null only from onResume until the next onPause, onStop or onDestroy cancels it.
     */
    private Timer refreshTimer;
    private LocationTracker locationProvider;
    private SpeedAlert speedAlert;
    /**
     * Gates the chart icon's visibility, openChart and the speed logging in onLocationChanged.
     * initLocation sets it to false.
     */
    boolean chartEnabled = false;
    CustomMapFragment mapFragment;
    /**
     * Set by onRestoreInstanceState so the next onResume skips the tooltips once; onResume then
     * clears it.
     */
    boolean restored;
    /**
     * True while the map is expanded full screen. onBackPressed clears it, and refreshDisplay
     * passes it to the map controller.
     */
    boolean mapIconClicked;
    private SpeedMapController mapController;
    /**
     * When true, openChart, onMapIconClicked and showTooltips return early. onBackPressed clears
     * it after closing the chart.
     */
    boolean chartShowing;
    /**
     * True from openInfo until AboutClickListener clears it. It is saved, so a recreated activity
     * reopens the info view.
     */
    boolean infoShown;

    /**
     * Displays speed in the speed text view
     *
     * @param speed The speed you want displayed
     */
    private void showSpeed(float speed) {
        // Prints one decimal and then the unit on a second line: for example 12.34 in km/h gives
        // 12.3, a line break, then km/h. String.format uses the default locale, so the decimal
        // separator follows it.
        speedText.setText(String.format("%.1f", speed) + "\n" + speedUnits[unitIndex]);
    }

    /**
     * This method (initMapFragment) loads a google map into the currently blank fragment
     */
    private void initMapFragment(Bundle savedInstanceState) {
        // fragment_map is inflated into container, so bindViews must already have set container.
        getLayoutInflater().inflate(R.layout.fragment_map, container);
        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.setTouchLayoutVisible(false);
        // The controller needs mapFragment, so it can only be built once the fragment has been
        // looked up. onMapIconClicked and refreshDisplay both call it.
        mapController = new SpeedMapController(this, mapFragment);
    }

    /**
     * Handles a click on the alarm icon or the speed limit text. Opens the speed limit dialog,
     * or disables the speed limit if it is enabled.
     *
     * @param view the clicked view
     */
    void toggleAlarm(View view) {
        // Dropping to half alpha and animating back to 1 over 100 ms gives press feedback on both
        // the text and the icon.
        speedLimitText.setAlpha(0.5f);
        this.alarmIcon.setAlpha(0.5f);
        speedLimitText.animate().alpha(1).setDuration(100);
        this.alarmIcon.animate().alpha(1).setDuration(100);
        // Turning the limit on goes through the dialog. Saving and enabling happen later in
        // onSpeedSet, because showSpeedLimitDialog registers this activity as the dialog's
        // SpeedSetListener. Turning it off needs no dialog.
        if (!Settings.getSpeedLimitSignStatus(this)) {
            showSpeedLimitDialog();
        } else {
            Settings.setSpeedLimitSignStatus(this, false);
            showToast("Speed Limit is disabled");
            // Passing false for isEnabled paints both views inactive at once. refreshDisplay does
            // not update colors while the limit is off.
            updateAlarmColors(false, false);
        }
    }

    /**
     * Changes colour based on if the user hit the speed limit and if the speed limit is enabled.
     * @param overSpeed is true when the user hit the speed limit, false otherwise.
     * @param isEnabled is true when the speed limit alarm is enabled, false otherwise.
     */
    private void updateAlarmColors(boolean overSpeed, boolean isEnabled) {
        // Color choice: not over the limit and enabled gives alarm_active; over and enabled gives
        // red; disabled gives alarm_inactive whatever overSpeed is.
        if (!overSpeed) {
            speedLimitText.setTextColor(getResources().getColor(isEnabled ? R.color.alarm_active : R.color.alarm_inactive));
            alarmIcon.setColorFilter(getResources().getColor(isEnabled ? R.color.alarm_active : R.color.alarm_inactive));
        } else {
            speedLimitText.setTextColor(getResources().getColor(isEnabled ? R.color.red : R.color.alarm_inactive));
            alarmIcon.setColorFilter(getResources().getColor(isEnabled ? R.color.red : R.color.alarm_inactive));
        }
    }

    /**
     * This method switches to the next speed unit. It sets the speed text view to the
     * appropriate speed unit and updates the speed limit also based on the speed units.
     *
     * @param view the clicked view
     */
    void cycleSpeedUnit(View view) {
        speedText.setAlpha(0.5f);
        speedText.animate().alpha(1).setDuration(100);
        int lastUnitIndex = unitIndex;
        // Wraps past the end: index 2 (mph) plus one gives 3 % 3 = 0 (m/s).
        unitIndex = (unitIndex + 1) % speedUnits.length;
        // The stored limit is converted from the old unit to the new one and then rounded to an
        // int, the type Settings.getSpeed returns and saveSpeedAndUnit takes.
        int newValue = Math.round(SpeedAlert.convertSpeed(Settings.getSpeed(this), lastUnitIndex, unitIndex));
        speedLimitText.setText(String.format("%d", newValue) + " " + speedUnits[unitIndex]);
        // currentSpeed is converted in place, so the gauge and the text show the new unit without
        // waiting for the next fix.
        currentSpeed = SpeedAlert.convertSpeed(currentSpeed, lastUnitIndex, unitIndex);
        gaugeView.setTargetValue(currentSpeed);
        showSpeed(currentSpeed);
        // Limit and unit are saved together, so the stored limit stays expressed in the stored
        // unit.
        Settings.saveSpeedAndUnit(this, newValue, unitIndex);
    }

    /**
     * This method sets whether your phone screen is kept on. The lighting
     * icon on the screen changes if the option is on or off
     * @param on Set to true to keep screen on, false otherwise
     */
    private void setKeepScreenOn(boolean on) {
        // The window flag keeps the display awake only while this activity's window is showing.
        keepScreenOn = on;
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenLightIcon.setColorFilter(getResources().getColor(R.color.alarm_active));
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenLightIcon.setColorFilter(getResources().getColor(R.color.alarm_inactive));
        }
    }

    /* Open Location Settings */
    void openLocationSettings(View view) {
        LocationUtils.openLocationSettings(this);
    }

    /**
     * This method starts Crittercism crash reporting and passes it the device info
     * @param crittercismKey The key for enabling crash reporting
     */
    private void initCrashReporting(String crittercismKey) {
        // Crash reporting starts only for a non-null key of at least five characters; a shorter
        // key skips the whole block.
        if (crittercismKey != null && crittercismKey.length() >= 5) {
            Crittercism.initialize(getApplicationContext(), crittercismKey);
            // Builds "MANUFACTURER MODEL (RELEASE)" from whichever parts are non-blank. With a
            // blank manufacturer the string starts with a space, which trim() removes before it
            // goes to Crittercism.a.
            String deviceDescription = "";
            if (Build.MANUFACTURER != null && Build.MANUFACTURER.trim().length() > 0) {
                deviceDescription += Build.MANUFACTURER;
            }
            if (Build.MODEL != null && Build.MODEL.trim().length() > 0) {
                deviceDescription += " " + Build.MODEL;
            }
            if (Build.VERSION.RELEASE != null && Build.VERSION.RELEASE.trim().length() > 0) {
                deviceDescription += " (" + Build.VERSION.RELEASE + ")";
            }
            Crittercism.a(deviceDescription.trim());
        }
    }

    /**
     * This method references the various views in the layout and starts event listeners
     */
    private void bindViews() {
        topRowView = findViewById(R.id.topRowView);
        container  = findViewById(R.id.container);
        mapIcon = findViewById(R.id.imgMapIcon);
        //Location Dialog
        boolean isGpsEnabled = LocationUtils.isLocationEnabled(this);
        noGpsView = findViewById(R.id.noGPSView);
        // Alpha and visibility start in agreement with the current location setting.
        // checkGpsEnabled's alpha tests (0 or 1) then find the panel already in place and start no
        // animation.
        noGpsView.setAlpha(isGpsEnabled ? 0 : 1);
        noGpsView.setVisibility(isGpsEnabled ? View.INVISIBLE : View.VISIBLE);
        Button locationSettingsButton = findViewById(R.id.btnLocationServiceSettings);
        locationSettingsButton.setOnClickListener(new LocationSettingsClickListener(this));
        //Chart
        chartIcon = findViewById(R.id.imgChartIcon);
        // chartEnabled is still false at this point; initLocation sets the visibility again later.
        chartIcon.setVisibility(chartEnabled ? View.VISIBLE : View.GONE);
        chartIcon.setOnClickListener(new ChartClickListener(this));
        //Info
        infoIcon = findViewById(R.id.imgInfoIcon);
        infoIcon.setOnClickListener(new InfoClickListener(this));
        //Gauge
        gaugeView = findViewById(R.id.gauge_view);
        gaugeView.setTargetValue(0f);
        //Alarm
        alarmIcon = findViewById(R.id.imgAlarm);
        alarmIcon.setOnClickListener(new AlarmClickListener(this));
        //Speed Limit
        speedLimitText = findViewById(R.id.txtSpeedLimit);
        speedLimitText.setText("");
        speedLimitText.setOnClickListener(new SpeedLimitClickListener(this));
        //Speed
        speedText = findViewById(R.id.txtSpeed);
        speedText.setText("");
        speedText.setOnClickListener(new SpeedUnitClickListener(this));
        //Screen light
        screenLightIcon = findViewById(R.id.imgScreenLight);
        // The icon starts GONE, and showScreenLightTooltip does nothing unless it is VISIBLE.
        screenLightIcon.setVisibility(View.GONE);
        screenLightIcon.setOnClickListener(new ScreenLightClickListener(this));
        // On by default. setKeepScreenOn colors screenLightIcon, so the icon must be bound before
        // this call.
        setKeepScreenOn(true);
        //Map Icon
        mapIcon.setOnClickListener(new MapIconClickListener(this));
    }

    /**
     * Initializes the speed logger, speed limit, speed unit, current speed,
     * textviews and color
     */
    private void initSpeedLimit() {
        // A new store is created on each onCreate; onDestroy closes it and sets the field to null.
        speedLogger = new SpeedRealmStore(MainActivity.this);
        currentSpeed = 0f;
        mapIconClicked = false;
        chartShowing = false;
        // unitIndex must be read before showSpeed and the limit text, because both index
        // speedUnits with it.
        unitIndex = Settings.getSpeedUnit(this);
        showSpeed(currentSpeed);
        int speedLimit = Settings.getSpeed(this);
        speedLimitText.setText(String.format("%d", speedLimit) + " " + speedUnits[unitIndex]);
        // At start the speed is treated as under the limit, so only the enabled flag decides the
        // first color.
        updateAlarmColors(false, Settings.getSpeedLimitSignStatus(this));
    }

    /**
     * This method loads the banner ad at the bottom
     */
    private void initAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Instantiates the speed alert object and tracks location. Also sets
     * the chart icon to visible or gone
     */
    private void initLocation() {
        speedAlert = new SpeedAlert(this);
        locationProvider = new LocationTracker(this, this);
        // create() runs once here. onStart, onResume, onPause and onStop then connect, start, stop
        // and disconnect the same tracker.
        locationProvider.create();
        chartEnabled = false;
        chartIcon.setVisibility(chartEnabled ? View.VISIBLE : View.GONE);
    }

    final void toggleKeepScreenOn() {
        setKeepScreenOn(!keepScreenOn);
    }

    final void openChart() {
        // Ignored while a chart is already showing.
        if (chartShowing) return;
        chartIcon.setAlpha(0.5f);
        chartIcon.animate().alpha(1).setDuration(100);
        // Without chartEnabled or a speed logger, only the press feedback runs.
        if (chartEnabled && speedLogger != null) {
            int speedLimit = Settings.getSpeed(this);
            chartFragment = new SpeedChartFragment();
            Bundle data = new Bundle();
            // These are the same keys showSpeedLimitDialog passes to the speed limit dialog.
            data.putInt("SPEED_LIMIT", speedLimit);
            data.putInt("UNIT_ORDER", unitIndex);
            chartFragment.setArguments(data);
            chartFragment.setChartIcon(chartIcon);
            FragmentTransaction fragmentTransaction =
                    getFragmentManager().beginTransaction();
            // The tag lets onRestoreInstanceState find this fragment again through the same
            // framework FragmentManager after recreation.
            fragmentTransaction.add(R.id.container, chartFragment, "CHART_VIEW_FRAGMENT_TAG");
            // On the back stack a system back can pop it, but onBackPressed closes a visible chart
            // itself first.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    final void openInfo() {
        infoIcon.setAlpha(0.5f);
        infoIcon.animate().alpha(1).setDuration(100);
        // The builder is also handed to AboutClickListener, so that handler can dismiss it and
        // clear infoShown.
        final com.a.a.a.a.c dialogBuilder = com.a.a.a.a.c.a(this);
        // The title is the app name with " 1.0" appended.
        dialogBuilder.a(getString(R.string.app_name) + " 1.0")
                .b(getString(R.string.about_us)).a(com.a.a.a.a.b.SlideBottom)
                .a(getResources().getDrawable(R.drawable.ic_launcher))
                .d(getResources().getColor(R.color.dialog_background))
                .b(getResources().getColor(R.color.white))
                .a(getResources().getColor(R.color.app_blue_color))
                .c(getResources().getColor(R.color.white))
                .c(getString(R.string.about_us_button)).a(true)
                .a(new AboutClickListener(this, dialogBuilder))
                .show();
        // Set after show so onSaveInstanceState records it; onRestoreInstanceState calls openInfo
        // again when the restored value is true.
        infoShown = true;
    }

    /**
     * The method that's called when the map icon is clicked
     */
    final void onMapIconClicked() {
        /* Return if the chart is still showing */
        if (chartShowing) return;

        // Map Icon Clicked
        mapIcon.setAlpha(0.5f);
        mapIcon.animate().alpha(1).setDuration(100);
        // Both the latest fix seen in onLocationChanged and the tracker's last location go to the
        // map controller before the map expands.
        Location lastLocation = locationProvider.getLastLocation();
        mapController.queueMarkerUpdate(currentLocation, lastLocation, currentSpeed, unitIndex);
        // The first open expands right away. When mapIconClicked is already true, for example
        // after a state restore, expansion waits for the map view's next layout through
        // MapLayoutListener.
        if (!mapIconClicked) {
            SharedElementAnimator.getInstance()
                    .expandFrom(mapIcon, mapFragment.getTouchLayout(), container);
            mapIconClicked = true;
        } else {
            // Expand once the map view has been laid out
            View view = mapFragment.getView();
            // With no view, or with an observer that is no longer alive, nothing expands.
            if (view != null) {
                ViewTreeObserver vto = view.getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(new MapLayoutListener(this, view));
                }
            }
        }
    }

    /**
     * This method refreshes the map, speed text, gauge view and speed limit colors
     */
    private void refreshDisplay() {
        // The map receives the same one-decimal string the text shows, plus whether the map is
        // currently expanded.
        mapController.onSpeedChanged(String.format("%.1f", currentSpeed), currentLocation, unitIndex, mapIconClicked);
        showSpeed(currentSpeed);
        gaugeView.setTargetValue(currentSpeed);
        int speedLimit = Settings.getSpeed(this);
        // Speed is checked against the limit only while the limit is enabled; while it is off, the
        // colors stay as last set elsewhere.
        if (Settings.getSpeedLimitSignStatus(this)) {
            boolean overSpeed = speedAlert.checkSpeed(currentSpeed, speedLimit);
            updateAlarmColors(overSpeed, true);
        }
    }

    /**
     * This method displays tooltips based on a shared preferences file. It lets the user know
     * what the icons on the app are for. There are 3 tooltips
     */
    private void showTooltips() {
        // No tooltips while the chart, the full-screen map or the info view is up, and such
        // resumes do not advance the counter.
        if (chartShowing || mapIconClicked || infoShown) return;
        SharedPreferences sharedPreferences = getSharedPreferences("Whatspeed", Context.MODE_PRIVATE);
        int tooltipsCount = sharedPreferences.getInt("tooltips_count", 0);
        // The counter stops growing once the stored value reaches 9001.
        if (tooltipsCount <= 9000) {
            sharedPreferences.edit().putInt("tooltips_count", tooltipsCount + 1).apply();
        }
        // The count is read before the increment, so each tip appears on one counted resume only:
        // count 0 shows the speed unit tip after 3 s, 2 shows the speed limit tip after 2 s, and 4
        // shows the screen light tip after 2 s. Counts 1 and 3, and 5 onward, show none.
        if (tooltipsCount == 0) {
            // onResume runs on the main thread, so this Handler binds to the main looper and the
            // runnables touch views on the UI thread.
            new Handler().postDelayed(new SpeedUnitTooltipRunnable(this), 3000);
        }
        if (tooltipsCount == 2) {
            new Handler().postDelayed(new SpeedLimitTooltipRunnable(this), 2000);
        }
        if (tooltipsCount == 4) {
            new Handler().postDelayed(new ScreenLightTooltipRunnable(this), 2000);
        }
    }

    /**
     * This method checks if location services are enabled. If they are disabled and the
     * no GPS view is not fully shown, it is shown. If they are enabled and the no GPS view
     * is not fully hidden, it is hidden.
     * @return true if GPS is enabled, false if not
     */
    final boolean checkGpsEnabled() {
        // Runs from onResume, onActivityResult and every timer tick. It starts an animation only
        // when the panel's alpha is not already at the target: disabled with alpha not 1 shows the
        // panel, enabled with alpha not 0 hides it.
        boolean isGpsEnabled = LocationUtils.isLocationEnabled(this);
        // Before bindViews sets noGpsView, the setting is only read and returned.
        if (noGpsView != null) {
            if (!isGpsEnabled) {
                if (noGpsView.getAlpha() != 1) {
                    showNoGpsView();
                }
            }
            if (isGpsEnabled) {
                if (noGpsView.getAlpha() != 0) {
                    hideNoGpsView();
                }
            }
        }
        return isGpsEnabled;
    }

    /**
     * Creates a tooltip focused on speed unit change
     */
    final void showSpeedTooltip() {
        // Dims the top row and gauge and fades the ad out before the showcase; a() in
        // SpeedUnitShowcaseListener fades all three back.
        topRowView.animate().alpha(0.3f).setDuration(500);
        gaugeView.animate().alpha(0.3f).setDuration(500);
        adView.animate().alpha(0f).setDuration(500);
        // The showcase targets the speed text by view id, the same view that cycles units when
        // clicked.
        com.github.a.a.a.c showcaseTarget = new com.github.a.a.a.c(R.id.txtSpeed, this);
        com.github.a.a.v view = new com.github.a.a.z(this)
                .a(showcaseTarget)
                .a(getString(R.string.speed_unit))
                .b(getString(R.string.speed_unit_tooltips))
                .b()
                .a();
        view.setOnShowcaseEventListener(new SpeedUnitShowcaseListener(this));
    }

    /**
     * Creates a tooltip focused on speed limit alert
     */
    final void showSpeedLimitTooltip() {
        // Unlike showSpeedTooltip, the top row is not dimmed here; SpeedLimitShowcaseListener
        // restores only the ad and gauge.
        adView.animate().alpha(0f).setDuration(500);
        gaugeView.animate().alpha(0.3f).setDuration(500);
        com.github.a.a.a.c showcaseTarget = new com.github.a.a.a.c(R.id.txtSpeedLimit, this);
        com.github.a.a.v view = new com.github.a.a.z(this)
                .a(showcaseTarget)
                .a(getString(R.string.speed_alert))
                .b(getString(R.string.speed_alert_tooltips))
                .b()
                .a();
        view.setOnShowcaseEventListener(new SpeedLimitShowcaseListener(this));
    }

    /**
     * Creates a tooltip focused on screen (keep awake)
     */
    final void showScreenLightTooltip() {
        // Does nothing unless the icon is bound and VISIBLE, and bindViews leaves it GONE.
        if (screenLightIcon != null && screenLightIcon.getVisibility() == View.VISIBLE) {
            adView.animate().alpha(0f).setDuration(500);
            gaugeView.animate().alpha(0.3f).setDuration(500);
            com.github.a.a.a.c showcaseTarget = new com.github.a.a.a.c(R.id.imgScreenLight, this);
            com.github.a.a.v view = new com.github.a.a.z(this)
                    .a(showcaseTarget)
                    .a(getString(R.string.keep_screen_awake))
                    .b(getString(R.string.keep_screen_awake_tooltips))
                    .b()
                    .a();
            view.setOnShowcaseEventListener(new ScreenLightShowcaseListener(this));
        }
    }

    /**
     * Sends an install-shortcut broadcast at most once, tracked by the created_shortcut1.0 boolean
     * in the preferences file named by app_name.
     */
    private void createShortcut() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String pref_name = "created_shortcut1.0";
        boolean createdShortcut = sharedPreferences.getBoolean(pref_name, false);
        if (!createdShortcut) {
            // The flag is written before sending, so an ignored broadcast is not repeated on later
            // launches.
            sharedPreferences.edit().putBoolean(pref_name, true).apply();
            Intent shortcutIntent = new Intent(getApplicationContext(), getClass());
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));

            // The "duplicate" extra set to false asks the launcher not to add a second icon when
            // one already exists.
            addIntent.putExtra("duplicate", false);
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(addIntent);
        }
    }

    @Override
    public void onSpeedSet(int speed) {
        // The new limit is saved with the current unitIndex, the same unit the dialog received as
        // UNIT_ORDER.
        Settings.saveSpeedAndUnit(this, speed, unitIndex);
        Settings.setSpeedLimitSignStatus(this, true);
        speedLimitText.setText(String.format("%d", speed) + " " + speedUnits[unitIndex]);
        showToast("Speed Limit is enabled");
        // resetTimer runs before checkSpeed. The check against the new limit then colors the views
        // at once instead of on the next fix.
        speedAlert.resetTimer();
        updateAlarmColors(speedAlert.checkSpeed(currentSpeed, speed), true);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location.getSpeed() is in metres per second. This raw value is what gets logged and
        // charted, while currentSpeed holds the converted display value.
        float speed = location.getSpeed();
        // The timestamp is the wall clock at arrival, not the fix time carried by the Location.
        long time = System.currentTimeMillis();
        currentLocation = location;
        // Converted before refreshDisplay, which reads currentSpeed and currentLocation.
        currentSpeed = SpeedAlert.convertSpeed(speed, 10, unitIndex);
        refreshDisplay();
        if (chartEnabled && speedLogger != null) {
            speedLogger.saveSpeed(speed, time);
            if (chartFragment != null) {
                chartFragment.addSpeedEntry(speed, time);
                chartFragment.refreshChart();
            }
        }
    }

    public void showToast(String toastMessage) {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, toastMessage, duration);
        toast.show();
    }

    public void showSpeedLimitDialog() {
        // The dialog gets the stored limit and the current unit index under the same keys
        // openChart uses.
        int speedLimit = Settings.getSpeed(this);
        FragmentManager fm = getSupportFragmentManager();
        Bundle data = new Bundle();
        data.putInt("SPEED_LIMIT", speedLimit);
        data.putInt("UNIT_ORDER", unitIndex);
        SpeedLimitDialogFragment speedLimitDialogFragment = new SpeedLimitDialogFragment();
        // Registering this activity is how the chosen limit comes back through onSpeedSet.
        speedLimitDialogFragment.setSpeedSetListener(this);
        speedLimitDialogFragment.setArguments(data);
        speedLimitDialogFragment.show(fm, null);
    }

    public void showNoGpsView() {
        if (noGpsView != null) {
            // Sets the panel INVISIBLE, then animates its alpha to 1 over 500 ms with
            // NoGpsShowListener as the animator's listener.
            noGpsView.setVisibility(View.INVISIBLE);
            noGpsView.animate().alpha(1).setDuration(500)
                .setListener(new NoGpsShowListener(this));
        }
    }

    public void hideNoGpsView() {
        if (noGpsView != null) {
            // Fades to 0 over 500 ms; NoGpsAnimationListener then sets the panel INVISIBLE when
            // the fade ends.
            noGpsView.animate().alpha(0).setDuration(500)
                .setListener(new NoGpsAnimationListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1985 is handled: it re-runs the location check so the no-GPS panel
            // matches the current setting. Other codes do nothing here.
            case 1985:
                // resume gps check
                checkGpsEnabled();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible chart, then collapses a full-screen map, and only otherwise
        // falls through to the default behaviour.
        if (chartFragment != null && chartFragment.isVisible()) {
            chartFragment.closeChart();
            chartShowing = false;
        } else if (mapFragment.isTouchLayoutVisible()) {
            // show the speed back after closing the map view
            gaugeView.setTargetValue(currentSpeed);
            showSpeed(currentSpeed);
            // Collapse back to current view from full screen
            mapIconClicked = false;
            // This is the counterpart of the expandFrom call in onMapIconClicked and
            // MapLayoutListener, using the same icon and touch layout.
            SharedElementAnimator.getInstance().collapseTo(mapIcon, mapFragment.getTouchLayout());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        initCrashReporting(getString(R.string.crittercism_key));
        createShortcut();
        // bindViews must come before initSpeedLimit, initLocation and initMapFragment, which use
        // speedLimitText, chartIcon and container as bound here.
        bindViews();
        initSpeedLimit();
        initAds();
        initLocation();
        initMapFragment(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing and nulling the logger makes the null check in onLocationChanged skip logging
        // afterwards.
        if (speedLogger != null) {
            speedLogger.close();
        }
        speedLogger = null;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // speedAlert.stop runs only when a tracker exists; initLocation creates both together.
        if (locationProvider != null) {
            locationProvider.stopUpdates();
            speedAlert.stop();
        }
        // Every path that cancels the timer also nulls the field, so onResume builds a fresh
        // Timer; a cancelled Timer cannot schedule tasks again.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs between onStart and onResume, so the very next onResume sees
        // this flag.
        restored = true;
        // The other keys are read only if CURRENT_SPEED was saved; onSaveInstanceState always
        // writes all five together.
        if (savedInstanceState.keySet().contains("CURRENT_SPEED")) {
            currentSpeed = savedInstanceState.getFloat("CURRENT_SPEED");
            keepScreenOn = savedInstanceState.getBoolean("IS_KEEP_SCREEN_ON");
            mapIconClicked = savedInstanceState.getBoolean("IS_IMG_MAP_ICON_CLICKED");
            infoShown = savedInstanceState.getBoolean("IS_IMG_INFO_ICON_CLICKED");
            currentLocation = savedInstanceState.getParcelable("CURRENT_LOCATION");
            // Re-applies the window flag and the icon color, which the restored boolean alone does
            // not do.
            setKeepScreenOn(keepScreenOn);
        }
        // A map that was expanded before recreation gets its touch layout visible again.
        if (mapIconClicked && mapFragment != null) {
            mapFragment.setTouchLayoutVisible(true);
        }
        if (infoShown) {
            openInfo();
        }
        gaugeView.setTargetValue(currentSpeed);
        showSpeed(currentSpeed);
        // The chart is looked up by the tag openChart used, so onLocationChanged and onBackPressed
        // act on the restored fragment.
        chartFragment = (SpeedChartFragment) getFragmentManager().findFragmentByTag("CHART_VIEW_FRAGMENT_TAG");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location check runs before updates start, and its result gates the tooltips below.
        boolean isGpsEnabled = checkGpsEnabled();
        if (locationProvider != null) {
            locationProvider.startUpdates();
        }
        // At most one Timer runs. It fires immediately and then every 3000 ms until a pause, stop
        // or destroy cancels it.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            SpeedRefreshTask timerTask = new SpeedRefreshTask(this);
            refreshTimer.scheduleAtFixedRate(timerTask, 0, 3000);
        }
        // Tooltips are skipped once after a state restore, and the flag is cleared. Otherwise
        // tooltips need location services enabled.
        if (!restored) {
            if (isGpsEnabled) {
                showTooltips();
            }
        } else {
            restored = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Every key written here is read back in onRestoreInstanceState, where CURRENT_SPEED also
        // serves as the marker that the rest exist.
        savedInstanceState.putFloat("CURRENT_SPEED", currentSpeed);
        savedInstanceState.putBoolean("IS_KEEP_SCREEN_ON", keepScreenOn);
        savedInstanceState.putBoolean("IS_IMG_MAP_ICON_CLICKED", mapIconClicked);
        savedInstanceState.putBoolean("IS_IMG_INFO_ICON_CLICKED", infoShown);
        savedInstanceState.putParcelable("CURRENT_LOCATION", currentLocation);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (locationProvider != null) {
            // connect here pairs with disconnect in onStop, and startUpdates/stopUpdates pair in
            // onResume/onPause.
            locationProvider.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationProvider != null) {
            locationProvider.disconnect();
        }
        speedAlert.stop();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }

}
