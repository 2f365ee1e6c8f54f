/*
 * Data holder pairing a float speed with a long timestamp, extending io.realm.g, with plain
 * getters and setters.
 */
package us.renlavex.whatspeed.b;

import io.realm.g;

public class SpeedReading extends g {
    private float speed;
    private long timestamp;

    public void setSpeed(float speed) { this.speed = speed; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public long getTimestamp() { return this.timestamp; }
    public float getSpeed() { return this.speed; }
}
