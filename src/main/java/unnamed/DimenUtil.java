/*
 * Delegates to DensityUtils. dp2px truncates and dp2pxRound rounds, so 1.5 dp at density 3 (4.5
 * px) gives 4 and 5 respectively.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversions as the feedback views name them.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2pxRound(Context context, float dp) {
        return DensityUtils.dpToPxInt(context, dp);
    }
}
