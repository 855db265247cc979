/*
 * Wraps View.generateViewId, which the platform provides from API 17.
 */
package unnamed;

import android.view.View;

/**
 * Ids for views built in code.
 */
public final class ViewIds {

    private ViewIds() {
    }

    /** A fresh view id, unused by any other generated id or aapt id. */
    public static int generateId() {
        return View.generateViewId();
    }
}
