/*
 * Debounces clicks: onClick is final and passes a click on to onSafeClick only when enough time
 * has passed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming within MIN_INTERVAL_MS of the last one handled.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting at -MIN_INTERVAL_MS lets the very first click through even right after boot. At now
     * 100, 100 - (-500) = 600, which is not under 500.
     */
    private long lastClickTime = -MIN_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move lastClickTime, so the interval always counts from the last
        // click handled.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
