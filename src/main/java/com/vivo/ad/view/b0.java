/*
 * Ties a ShakeDetector's life to the window: it is started on attach and stopped on detach. Shake
 * callbacks reach the click listener only when it is an AdGestureClickListener, with zero touch
 * coordinates since a shake has no touch point. Taps are handled by WidgetClickTracker once a
 * listener is set.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

import unnamed.AdClickEvent;
import unnamed.AdGestureClickListener;
import unnamed.AdWidgetClickListener;
import unnamed.ClickAreaView;
import unnamed.ShakeDetector;
import unnamed.WidgetClickTracker;

/**
 * A mask over the video that asks for a shake, sensed while it is attached (ShakeDetector). The
 * shake is reported to a gesture listener once as a SHAKE gesture. A tap on the mask is a click.
 */
public class b0 extends ImageView implements ClickAreaView, ShakeDetector.Listener {

    /**
     * Created with 10.0F, the value setDistanceThreshold later replaces through setThreshold.
     */
    private final ShakeDetector detector = new ShakeDetector(this, 10.0F);
    private AdWidgetClickListener listener;
    private int clickArea;

    public b0(Context context) {
        super(context);
    }

    public void setDistanceThreshold(float threshold) {
        detector.setThreshold(threshold);
    }

    /** The largest change of acceleration read so far. */
    public double getDistance() {
        return detector.getMaxChange();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detector.start(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here means shakes are sensed only while the mask is on screen.
        detector.stop(getContext());
        super.onDetachedFromWindow();
    }

    @Override
    public void onShake(double from, double to, double change) {
        if (listener instanceof AdGestureClickListener) {
            // An Integer tag becomes the button type; any other tag, or none, gives 0.
            int buttonType = getTag() instanceof Integer ? (Integer) getTag() : 0;
            ((AdGestureClickListener) listener).onAdWidgetGestureClick(this, 0, 0, 0, 0, from, to, true,
                    buttonType, AdClickEvent.TriggerType.SHAKE);
        }
    }

    public void setOnADWidgetClickListener(AdWidgetClickListener listener) {
        this.listener = listener;
        // The listener is kept for shakes as well as handed to the tracker for taps.
        WidgetClickTracker.bind(this, listener, true);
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
