package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared by the ad views: remembers where and how long the last touch was, and turns a click on
 * the view into an AdWidgetClickListener call with those values.
 */
public final class WidgetClickTracker {

    private int x;
    private int y;
    private long downTime;
    private long upTime;

    /** Fed every touch event the view dispatches. */
    public void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = (int) event.getRawX();
            y = (int) event.getRawY();
            downTime = event.getEventTime();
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
                int buttonType = v.getTag() instanceof Integer ? (Integer) v.getTag() : 0;
                listener.onAdWidgetClick(v, buttonType, x, y, (int) (upTime - downTime), isContent,
                        AdClickEvent.TriggerType.CLICK);
            }
        };
    }
}
