/*
 * run is final, so subclasses put their work in safeRun. Any Throwable, errors included, is caught
 * and logged under the tag SafeRunnable.
 */
package unnamed;

import android.util.Log;

/**
 * A Runnable whose failure is logged instead of crashing the thread it runs on (often the UI
 * thread).
 */
public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable t) {
            Log.e("SafeRunnable", "task failed", t);
        }
    }

    public abstract void safeRun();
}
