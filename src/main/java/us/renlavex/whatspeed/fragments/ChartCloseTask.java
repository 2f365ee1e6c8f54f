/*
 * Closes the chart fragment in three steps: onPreExecute calls collapseTo with chartIcon and the
 * fragment's view, the background thread sleeps 2000 ms, and onPostExecute removes the fragment in
 * a committed transaction.
 */
package us.renlavex.whatspeed.fragments;

import android.os.AsyncTask;

import us.renlavex.whatspeed.c.SharedElementAnimator;

class ChartCloseTask extends AsyncTask<Void, Void, Void> {
    final SpeedChartFragment fragment;

    ChartCloseTask(SpeedChartFragment fragment) {
        this.fragment = fragment;
    }

    protected Void delayRemoval(Void... v){
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void removeFragment(Void v){
        fragment.getFragmentManager()
                .beginTransaction()
                .remove(fragment.fragment)
                .commit();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return delayRemoval(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        // If the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the
        // fragment is not removed here.
        removeFragment(result);
    }

    @Override
    protected void onPreExecute() {
        SharedElementAnimator.getInstance().collapseTo(fragment.chartIcon, fragment.fragment.getView());
    }
}
