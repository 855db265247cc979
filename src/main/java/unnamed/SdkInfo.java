/*
 * Static checks of the device's API level and the app's declared target SDK, for guarding calls to
 * platform methods that older releases lack.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the running platform and the app's target SDK.
 */
public final class SdkInfo {

    private SdkInfo() {
    }

    public static int getTargetSdkVersion(Context context) {
        // Read from the installed app's info, so it can differ from the device release that the
        // other two methods check.
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Activity.isDestroyed exists from API 17.
     */
    public static boolean canCheckDestroyed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Context.revokeSelfPermissionOnKill exists from API 33.
     */
    public static boolean supportsPermissionRevoke() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
