/*
 * Saves speed readings as SpeedReading objects through io.realm and queries the recent ones.
 * saveSpeed writes between realm.c() and realm.d() on the instance the constructor opened, and
 * close() closes that instance.
 */
package us.renlavex.whatspeed.controllers;

import android.content.Context;

import us.renlavex.whatspeed.b.SpeedReading;

public class SpeedRealmStore {
    io.realm.b realm;
    Context context;

    public SpeedRealmStore(Context context) {
        this.context = context;
        this.realm = io.realm.b.a(this.context);
    }

    public static io.realm.i queryRecentSpeeds(Context context) {

        // For example, at 1,000,000 ms the cutoff passed along with timestamp is 940,000.
        long minuteAgo = System.currentTimeMillis() - 60000;
        return io.realm.b.a(context)
                .c(SpeedReading.class)
                .a("timestamp", minuteAgo)
                .a();
    }

    public void close(){
        realm.close();
    }

    public void saveSpeed(float speed, long timestamp) {

        // If realm is null, it opens one and returns without storing this reading.
        if (realm == null){
            realm = io.realm.b.a(context);
            return;
        }

        realm.c();

        SpeedReading speedreading = realm.b(SpeedReading.class);
        speedreading.setTimestamp(timestamp);
        speedreading.setSpeed(speed);
        realm.d();
    }


}
