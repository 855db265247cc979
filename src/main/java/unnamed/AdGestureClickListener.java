/*
 * Adds a gesture variant to the plain click callback. It carries the touch-down and touch-up
 * points, the two distances and the trigger source, so one listener handles both taps and
 * gestures.
 */
package unnamed;

import android.view.View;

/**
 * Also told of gestures (slide, shake) that count as ad clicks, with their from/to distances.
 */
public interface AdGestureClickListener extends AdWidgetClickListener {

    void onAdWidgetGestureClick(View v, int downX, int downY, int upX, int upY, double fromDis,
                                double toDis, boolean isContent, int buttonType,
                                AdClickEvent.TriggerType source);
}
