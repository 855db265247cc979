/*
 * Builds the intent for the system's notification settings screen. The package name goes in as the
 * extra that tells the screen which app to show.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Settings screens for permissions that are not granted by the app details screen.
 */
public final class PermissionSettings {

    private PermissionSettings() {
    }

    /**
     * @return the app's notification settings screen (API 26 and later).
     */
    public static Intent getNotificationIntent(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }
}
