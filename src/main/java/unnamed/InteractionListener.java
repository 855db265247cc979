/*
 * Callback for the two ad gestures: a slide, with its position, size and distance, and a shake,
 * with acceleration values.
 */
package unnamed;

import android.view.View;

/**
 * Told when the interaction view over the video sees a slide or a shake.
 */
public interface InteractionListener {

    void onSlideTriggered(int clickX, double width, View target, int clickY, int screenWidth,
                          int direction, int distance);

    void onShakeSensed(double from, double to);
}
