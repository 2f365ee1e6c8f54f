/*
 * Runs as a JUnit test but asserts nothing: it prints the speed and limit texts once after launch
 * and once after each fix, and that output is what it reports. The launcher class comes from the
 * package manager's launch intent at run time, so the test never names the activity. Each fix goes
 * through the shadow location manager. The main looper is then moved on one second, so work the
 * fix posts, delayed or not, runs before the screen is read.
 */
package us.renlavex.whatspeed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does: launches the manifest's launcher activity (create, start,
 * resume, visible) with location allowed and the GPS provider on, then feeds it the GPS fixes of a
 * text file (one a line: latitude longitude speed-in-m/s) and prints what the screen shows.
 * Run: mvn -q test -Dtest=Start [-Dfixes=file]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // setup() runs the lifecycle, but work posted to the main looper stays queued until it is
        // idled, so this lets the first screen settle before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        print("started", activity);

        // The path defaults to the test resources file, relative to the working directory, and the
        // fixes system property overrides it.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("fixes", "src/test/resources/fixes.txt")));
        for (String line : lines) {
            String[] fix = line.trim().split("\\s+");
            // Blank lines and lines with fewer than three fields are skipped, and extra fields are
            // ignored; a field that is not a number throws and ends the run.
            if (fix.length < 3) continue;
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(fix[0]));
            location.setLongitude(Double.parseDouble(fix[1]));
            location.setSpeed(Float.parseFloat(fix[2]));
            location.setTime(System.currentTimeMillis());
            // Both wall time and elapsed realtime are stamped, the second from the shadow
            // SystemClock that idling moves forward.
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            print("fix " + line.trim(), activity);
        }
    }

    private static void print(String what, Activity activity) {
        TextView speed = activity.findViewById(R.id.txtSpeed);
        TextView limit = activity.findViewById(R.id.txtSpeedLimit);
        // A speed text such as 36.0 then km/h on two lines is joined with a space, so each print
        // stays on one line.
        System.out.println(what + " -> speed: " + speed.getText().toString().replace('\n', ' ')
                + " | limit: " + limit.getText());
    }
}
