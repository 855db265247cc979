/*
 * Built once per ad. The constructor reads the interaction type, always creates a ShakeDetector,
 * and for slide or shake builds a 48 dp hint bar meant to sit at the bottom of a RelativeLayout.
 * For a slide, onTouch measures upward movement on the bar. For a shake, ShakeDetector calls
 * onShake between attach and detach of the factory's layer. Both paths store from, to and distance
 * before notifying the listener, so the getters return the last gesture's values, or 0 before any
 * gesture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The interaction over an ad's video, as the ad's InteractionSetting asks: a slide up from the
 * hint bar at the video's bottom, or a shake of the phone (sensed while the shake layer
 * InteractionViewFactory adds is attached). The gesture is told to the InteractionListener; its
 * from/to values and distance stay readable for the interaction-distance report: for a slide the
 * touch's start and end y and how far it went up (pixels), for a shake the acceleration before
 * and at the shake and their distance (m/s^2). A tap on the hint bar is an ad click.
 */
public class InteractionViewHelper implements View.OnTouchListener, View.OnAttachStateChangeListener,
        ShakeDetector.Listener {

    /** onSlideTriggered's direction for a slide up. */
    public static final int DIRECTION_UP = 1;
    /**
     * The minimum upward travel for a slide, converted to pixels on each up event.
     */
    private static final float SLIDE_DISTANCE_DP = 30.0F;

    private final Context context;
    private final InteractionListener listener;
    private final int type;
    private final ShakeDetector shakeDetector;
    /**
     * Fed every touch in onTouch, and supplies the hint bar's click listener.
     */
    private final WidgetClickTracker clicks = new WidgetClickTracker();
    private TextView hintView;
    private float downY;
    private double fromDistance;
    private double toDistance;
    private double distance;

    public InteractionViewHelper(Context context, AdRequest ad, AdWidgetClickListener clickListener,
                                 InteractionListener listener) {
        this.context = context;
        this.listener = listener;
        InteractionSetting setting = ad.getInteractionSetting();
        type = setting == null ? InteractionSetting.INTERACTION_NONE : setting.getInteractionType();
        ShakeConfig shake = setting == null ? null : setting.getShakeConfig();
        // Created even without an interaction; with no ShakeConfig the threshold is 10.
        shakeDetector = new ShakeDetector(this, shake != null ? shake.getDistanceThreshold() : 10.0F);
        // With no interaction the hint bar is never built, so getInteractionView returns null and
        // onTouch is never installed.
        if (type == InteractionSetting.INTERACTION_NONE) {
            return;
        }
        hintView = new TextView(context);
        hintView.setText(type == InteractionSetting.INTERACTION_SLIDE ? "Slide up to learn more"
                : "Shake to learn more");
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        hintView.setGravity(Gravity.CENTER);
        // Black at alpha 0x66 (102 of 255), about 40% opaque.
        hintView.setBackgroundColor(0x66000000);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 48.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintView.setLayoutParams(params);
        hintView.setOnClickListener(clicks.clickListener(clickListener, true));
        // Only a slide bar takes touches here; a shake bar still reports taps as clicks.
        if (type == InteractionSetting.INTERACTION_SLIDE) {
            hintView.setOnTouchListener(this);
        }
    }

    /** The hint bar, or null when the ad has no interaction. */
    public View getInteractionView() {
        return hintView;
    }

    public double getFromDistance() {
        return fromDistance;
    }

    public double getToDistance() {
        return toDistance;
    }

    public double getDistance() {
        return distance;
    }

    /** A slide on the hint bar; a touch that does not go far enough up stays a tap. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is tracked, including those that end as a slide.
        clicks.track(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // y grows downward, so a slide upward makes downY minus the up event's y positive.
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && downY - event.getY() >= ScreenUtils.dip2px(context, SLIDE_DISTANCE_DP)) {
            // Example: down at y 400 and up at y 250 gives from 400, to 250 and distance 150. At
            // density 3, 30 dp is 90 px, so this counts as a slide.
            fromDistance = downY;
            toDistance = event.getY();
            distance = downY - event.getY();
            listener.onSlideTriggered((int) event.getX(), v.getWidth(), v, (int) event.getY(),
                    ScreenUtils.getScreenWidth(context), DIRECTION_UP, (int) distance);
            // Returning true consumes the up event, so a slide does not also fire the click.
            // Shorter moves return false and can still end as a tap.
            return true;
        }
        return false;
    }

    /** Shake sensing starts when the shake layer is attached. */
    @Override
    public void onViewAttachedToWindow(View v) {
        // Sensing starts when the shake layer attaches and stops when it detaches; only that layer
        // has this helper as its attach listener.
        shakeDetector.start(context);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        shakeDetector.stop(context);
    }

    @Override
    public void onShake(double from, double to, double change) {
        // Stored before the callback so the listener can read the getters inside onShakeSensed.
        fromDistance = from;
        toDistance = to;
        distance = change;
        listener.onShakeSensed(from, to);
    }
}
