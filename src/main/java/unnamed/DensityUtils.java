/*
 * Converts dp to pixels by multiplying by the display density. The int forms differ only in
 * rounding: for example, 10.5 px rounds to 11 but truncates to 10.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversions on the context's display density. DimenUtil and ScreenUtils hand on to
 * these.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    /** Truncated towards zero. */
    public static int dp2px(Context context, float dp) {
        return (int) dpToPxFloat(context, dp);
    }
}
