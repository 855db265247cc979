package com.vivo.ad.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.AdClickEvent;
import unnamed.AdGestureClickListener;
import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.WidgetClickTracker;

/**
 * A mask over the video that asks for a shake. While it is attached it reads the accelerometer;
 * the distance of a reading is how far the acceleration (m/s^2) moved from the reading before.
 * The first reading whose distance reaches the threshold is a shake, reported to the listener
 * once as a SHAKE gesture (or click). A tap on the mask is a click.
 */
public class b0 extends ImageView implements ClickAreaView, SensorEventListener {

    private final WidgetClickTracker clicks = new WidgetClickTracker();
    private AdWidgetClickListener listener;
    private float distanceThreshold = 10.0F;
    private double distance;
    private float[] last;
    private boolean shaken;
    private int clickArea;

    public b0(Context context) {
        super(context);
    }

    public void setDistanceThreshold(float threshold) {
        distanceThreshold = threshold;
    }

    /** The largest distance read since the mask was attached. */
    public double getDistance() {
        return distance;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        last = null;
        shaken = false;
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values.clone();
        if (last != null) {
            double dx = values[0] - last[0];
            double dy = values[1] - last[1];
            double dz = values[2] - last[2];
            double change = Math.sqrt(dx * dx + dy * dy + dz * dz);
            distance = Math.max(distance, change);
            if (!shaken && change >= distanceThreshold) {
                shaken = true;
                onShake(magnitude(last), magnitude(values));
            }
        }
        last = values;
    }

    private void onShake(double from, double to) {
        int buttonType = getTag() instanceof Integer ? (Integer) getTag() : 0;
        if (listener instanceof AdGestureClickListener) {
            ((AdGestureClickListener) listener).onAdWidgetGestureClick(this, 0, 0, 0, 0, from, to, true,
                    buttonType, AdClickEvent.TriggerType.SHAKE);
        } else if (listener != null) {
            listener.onAdWidgetClick(this, buttonType, 0, 0, 0, true, AdClickEvent.TriggerType.SHAKE);
        }
    }

    private static double magnitude(float[] v) {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        clicks.track(event);
        return super.dispatchTouchEvent(event);
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
        this.listener = listener;
        setOnClickListener(clicks.clickListener(listener, true));
    }

    @Override
    public void setClickArea(int area) {
        clickArea = area;
    }

    @Override
    public int getClickArea() {
        return clickArea;
    }
}
