/*
 * Builds a view for a marker: b(marker) inflates R.layout.marker with the controller's context and
 * writes the marker's a() text into its R.id.title TextView, while a(marker) returns null.
 */
package us.renlavex.whatspeed.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import us.renlavex.whatspeed.R;

class SpeedMarkerInfoAdapter implements com.google.android.gms.maps.g {
    final SpeedMapController controller;

    SpeedMarkerInfoAdapter(SpeedMapController controller) {
        this.controller = controller;
    }

    @Override
    public View a(com.google.android.gms.maps.model.d marker) {
        return null;
    }

    @Override
    public View b(com.google.android.gms.maps.model.d marker) {
        // With a null parent, no layout parameters come from a container.
        View view = LayoutInflater.from(controller.context).inflate(R.layout.marker, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(marker.a());
        return view;
    }
}
