/*
 * Callback for a tap on an ad view. It carries the tap point, its time, whether the tap hit
 * content, and the trigger source. AdGestureClickListener extends it.
 */
package unnamed;

import android.view.View;

/**
 * Told of a click on an ad view. buttonType is the view's Integer tag (0 without one); the click
 * area is on the view itself (ClickAreaView).
 */
public interface AdWidgetClickListener {

    void onAdWidgetClick(View v, int buttonType, int clickX, int clickY, int time, boolean isContent,
                         AdClickEvent.TriggerType source);
}
