package unnamed;

import android.view.View;

/**
 * Ids for views built in code, so layout rules can refer to them.
 */
public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
