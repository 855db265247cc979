/*
 * bind makes one tracker both a view's touch listener and the source of its click listener:
 * touches store the press position and times, and the click that ends the gesture reports them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared by the ad views: remembers where and how long the last touch on a view was, and turns a
 * click on the view into an AdWidgetClickListener call with those values.
 */
public final class WidgetClickTracker implements View.OnTouchListener {

    private int x;
    private int y;
    private long downTime;
    private long upTime;

    /** Reports view's clicks to listener (none when listener is null). */
    public static void bind(View view, AdWidgetClickListener listener, boolean isContent) {
        WidgetClickTracker tracker = new WidgetClickTracker();
        view.setOnTouchListener(tracker);
        view.setOnClickListener(tracker.clickListener(listener, isContent));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        track(event);
        // Returning false leaves the event unconsumed, so the view still runs its own click
        // handling and onClick fires.
        return false;
    }

    /** Fed every touch event on the view. */
    public void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = (int) event.getRawX();
            y = (int) event.getRawY();
            downTime = event.getEventTime();
            // upTime starts equal to downTime, so the press length is 0 until ACTION_UP arrives
            // and no up time from an earlier touch is used.
            upTime = downTime;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upTime = event.getEventTime();
        }
    }

    /** A click listener reporting to listener, or null when listener is null. */
    public View.OnClickListener clickListener(final AdWidgetClickListener listener, final boolean isContent) {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An Integer tag on the view is reported as its button type; any other tag, or
                // none, gives 0.
                int buttonType = v.getTag() instanceof Integer ? (Integer) v.getTag() : 0;
                // Press length in ms: down at 1000 and up at 1050 gives 50; x and y are screen
                // coordinates from the down event.
                listener.onAdWidgetClick(v, buttonType, x, y, (int) (upTime - downTime), isContent,
                        AdClickEvent.TriggerType.CLICK);
            }
        };
    }
}
