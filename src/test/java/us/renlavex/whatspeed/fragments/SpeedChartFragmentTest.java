/*
 * Tests SpeedChartFragment's rolling window on a bare fragment that has only its context and its
 * two lists set and has no view.
 */
package us.renlavex.whatspeed.fragments;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeedChartFragmentTest {

    @Test
    public void entriesOlderThanAMinuteDropAndTheRestShiftLeft() {
        SpeedChartFragment chart = new SpeedChartFragment();
        chart.context = RuntimeEnvironment.getApplication();
        chart.speedEntries = new ArrayList<>();
        chart.timeLabels = new ArrayList<>();
        // Times are in milliseconds. At 61001 the entry from 1000 is more than 60000 old and
        // drops, so the entries from 30000 and 61001 shift to indexes 0 and 1.
        chart.addSpeedEntry(10f, 1_000);
        chart.addSpeedEntry(20f, 30_000);
        chart.addSpeedEntry(30f, 61_001);
        assertEquals(2, chart.speedEntries.size());
        assertEquals("30000", chart.timeLabels.get(0));
        // The stored values are converted: 20 m/s is kept as 72 km/h.
        assertEquals(72f, (float) ReflectionHelpers.getField(chart.speedEntries.get(0), "value"), 0.01f);
        assertEquals(0, chart.speedEntries.get(0).getXIndex());
        assertEquals(1, chart.speedEntries.get(1).getXIndex());
    }
}
