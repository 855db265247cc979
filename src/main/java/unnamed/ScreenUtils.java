/*
 * Reads everything from the context's resources at the moment of the call, so the results follow
 * the configuration current then. The size getters give pixels, and the dp helpers differ only in
 * how they round the pixel value.
 */
package unnamed;

import android.content.Context;

/**
 * Screen size, orientation and dp conversions; the conversions hand on to DensityUtils.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return DensityUtils.dpToPxInt(context, dp);
    }

    /** Truncated towards zero. */
    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
