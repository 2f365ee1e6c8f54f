/*
 * Click handler for the about button built in MainActivity.openInfo. It clears the activity's
 * infoShown flag and dismisses the com.a.a.a.a.c instance it was given, then starts InfoActivity.
 */
package us.renlavex.whatspeed.controllers;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final MainActivity activity;
    final com.a.a.a.a.c dialog;
    AboutClickListener(MainActivity activity, com.a.a.a.a.c dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // infoShown is cleared before leaving, so a later onSaveInstanceState does not record the
        // info view as open.
        activity.infoShown = false;
        dialog.dismiss();
        Intent intent = new Intent(activity, InfoActivity.class);
        activity.startActivity(intent);
    }

}
