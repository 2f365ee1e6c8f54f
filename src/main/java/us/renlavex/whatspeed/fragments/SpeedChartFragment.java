/*
 * Shows a line chart of recent speeds against a red speed-limit line. onCreate fills speedEntries
 * and timeLabels from SpeedRealmStore once, onCreateView styles the chart over them, and
 * addSpeedEntry plus refreshChart add live readings while dropping the oldest once they span over
 * a minute. onActivityCreated registers a ChartLayoutListener to call expandFrom after layout.
 * closeChart runs a ChartCloseTask that calls collapseTo and then removes the fragment, and
 * onDestroy cancels that task.
 */
package us.renlavex.whatspeed.fragments;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import io.realm.i;

import java.util.ArrayList;

import us.renlavex.whatspeed.R;
import us.renlavex.whatspeed.a.SpeedAlert;
import us.renlavex.whatspeed.a.Settings;
import us.renlavex.whatspeed.b.SpeedReading;
import us.renlavex.whatspeed.controllers.MainActivity;
import us.renlavex.whatspeed.controllers.SpeedRealmStore;

public class SpeedChartFragment extends Fragment {

    LineChart chart;
    /**
     * Kept the same length and order as timeLabels; each entry's x index equals its position in
     * the list.
     */
    ArrayList<Entry> speedEntries;
    ArrayList<String> timeLabels;
    int    speedLimit;
    int    unitIndex;
    Fragment fragment;
    View chartIcon;
    AsyncTask closeTask;
    Context context;

    /**
     * Both axes are capped at 200 whatever the unit. The limit line sits on the left axis, and the
     * data set depends on the left axis so both share one scale. Its label reads, for example,
     * Speed Limit = 50 followed by the unit.
     */
    private void styleChart(LineChart lineChart){
        lineChart.setDescription("Your Speed Stats In Recent 15 Minutes");
        lineChart.setNoDataTextDescription("You need to provide data for the chart");
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaxValue(200f);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMaxValue(200f);
        LimitLine speedMarker = new LimitLine(speedLimit, "Speed Limit = " + speedLimit + " " + MainActivity.speedUnits[unitIndex]);
        speedMarker.setLineColor(Color.RED);
        speedMarker.setLineWidth(3f);
        speedMarker.setTextColor(Color.BLACK);
        speedMarker.setTextSize(12f);
        speedMarker.setLabelPosition(LimitLabelPosition.POS_LEFT);
        leftAxis.addLimitLine(speedMarker);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxisPosition.TOP);

        LineDataSet ds1 = new LineDataSet(speedEntries, "UserSpeed");
        ds1.setAxisDependency(AxisDependency.LEFT);
        ds1.setLineWidth(3f);
        ds1.setCircleSize(2f);
        ds1.setDrawValues(false);
        ds1.setColor(Color.parseColor("#CC0000FF"));

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(ds1);

        LineData chartData = new LineData(timeLabels, dataSets);

        lineChart.setData(chartData);
        lineChart.invalidate();
    }

    public void closeChart(){
        closeTask = new ChartCloseTask(this).execute();
    }

    /**
     * speedEntries and timeLabels must already exist, which onCreate ensures through
     * loadSavedSpeeds. The speed is converted with the unit from Settings and gets the current
     * list size as its x index.
     */
    public void addSpeedEntry(float speed, long timestamp){

        int size = speedEntries == null ? 0 : speedEntries.size();

        float value = SpeedAlert.convertSpeed(speed, 10, Settings.getSpeedUnit(context));

        Entry entry = new Entry(value, size);
        speedEntries.add(entry);
        // Stored as decimal text so the window check below can parse it back.
        timeLabels.add("" + timestamp);

        // Compares only with the oldest label and removes at most one entry per call; for example,
        // oldest 1,000,000 and new 1,060,001 differ by 60,001 ms, so the oldest goes.
        if (speedEntries != null && timestamp - Long.parseLong(timeLabels.get(0)) > 60000){
            speedEntries.remove(0);
            timeLabels.remove(0);

            // Only adjust the position of the elements if we need to remove an old entry
            for(int y=0; y < timeLabels.size(); y++){
                // With entries 0 to 4 plus the new 5, removing 0 leaves 1 to 5, and shifting gives
                // 0 to 4 again.
                speedEntries.get(y).setXIndex(speedEntries.get(y).getXIndex() - 1);
            }
        }
    }

    public void setChartIcon(ImageView chartIcon) {
        this.chartIcon = chartIcon;
    }

    public void refreshChart(){
        if (chart != null){
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    public void loadSavedSpeeds(){
        // This local unitIndex, read from Settings, shadows the field taken from the arguments and
        // drives the conversion below.
        int unitIndex = Settings.getSpeedUnit(context);
        i results = SpeedRealmStore.queryRecentSpeeds(context);

        speedEntries = new ArrayList<>();
        timeLabels = new ArrayList<>();

        for (int i=0; i < results.size(); i++) {
            float value = SpeedAlert.convertSpeed(((SpeedReading) results.a(i)).getSpeed(),
                                                  10,
                                                  unitIndex);
            Entry entry = new Entry(value, i);
            speedEntries.add(entry);
            timeLabels.add("" + ((SpeedReading) results.a(i)).getTimestamp());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
        fragment = this;
        // Overrides any icon given through setChartIcon with the one in the activity's layout.
        chartIcon = getActivity().findViewById(R.id.imgChartIcon);
        View view = getView();
        if (view == null) return;

        ViewTreeObserver observer = view.getViewTreeObserver();
        // Adding to an observer that is no longer alive throws IllegalStateException.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ChartLayoutListener(this, view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments, context and data load whenever this instance has none yet, also when it is
        // made anew from saved state. A recreated retained instance keeps its earlier values.
        if (speedEntries == null){
            Bundle args = getArguments();
            // Arguments must be set; a missing key reads as 0.
            speedLimit = args.getInt("SPEED_LIMIT");
            unitIndex = args.getInt("UNIT_ORDER");
            this.context = getActivity();

            loadSavedSpeeds();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chart_view, container, false);

        chart = view.findViewById(R.id.chart);

        styleChart(chart);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting cancel stops the 2000 ms sleep, and a cancelled AsyncTask skips
        // onPostExecute, so the removal does not run.
        if (closeTask != null) closeTask.cancel(true);
    }
}
