/*
 * Abstract holder of a controller's public bridge and last-shown time. The constructor ignores its
 * activity and options, so a subclass keeps them itself if it needs them.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of the ad controllers: keeps the bridge that shows the ad and the time it was last shown.
 */
public abstract class BaseAdController {
    public AdBridge bridge;
    public long lastShownTime;

    public BaseAdController(Activity activity, AdRequestOptions options) {
    }

    /**
     * Sets who receives this controller's ad events.
     */
    public abstract void setListener(AdEventListener listener);
}
