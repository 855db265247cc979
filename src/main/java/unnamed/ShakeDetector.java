/*
 * start resets the previous reading and the fired flag, then registers with the accelerometer;
 * each reading is compared with the one before, and stop unregisters. One start can report at most
 * one shake, while maxChange keeps its peak across restarts because start never resets it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Senses a shake from the accelerometer between start and stop. The change of a reading is how
 * far the acceleration (m/s^2) moved from the reading before; the first reading whose change
 * reaches the threshold is the shake, told to the listener once.
 */
public final class ShakeDetector implements SensorEventListener {

    /** Told of the acceleration before and at the shake, and the change between them. */
    public interface Listener {
        void onShake(double from, double to, double change);
    }

    private final Listener listener;
    private float threshold;
    /**
     * The previous reading, null after start, so the first event only seeds it and can never fire.
     */
    private float[] last;
    private boolean shaken;
    private double maxChange;

    public ShakeDetector(Listener listener, float threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /** The largest change read so far. */
    public double getMaxChange() {
        return maxChange;
    }

    public void start(Context context) {
        last = null;
        shaken = false;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // With no accelerometer nothing is registered, so the listener is never called.
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop(Context context) {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copied because the platform may reuse the event's array for later readings, which would
        // make last alias the current one.
        float[] values = event.values.clone();
        if (last != null) {
            double dx = values[0] - last[0];
            double dy = values[1] - last[1];
            double dz = values[2] - last[2];
            // For last (0, 0, 9.8) and values (3, 4, 9.8): dx 3, dy 4, dz 0, change 5; with
            // threshold 5 it fires, since equality counts.
            double change = Math.sqrt(dx * dx + dy * dy + dz * dz);
            maxChange = Math.max(maxChange, change);
            if (!shaken && change >= threshold) {
                shaken = true;
                // from and to are the magnitudes of the two readings, about 9.8 and 11.0 in that
                // example, not the change.
                listener.onShake(magnitude(last), magnitude(values), change);
            }
        }
        last = values;
    }

    private static double magnitude(float[] v) {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
