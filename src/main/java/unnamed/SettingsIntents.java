/*
 * Builds, but does not start, the intent that opens this app's own page in the system settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents for the app's system settings screen.
 */
public final class SettingsIntents {

    private SettingsIntents() {
    }

    /**
     * @return the app's details screen in the system settings, where its permissions are listed.
     */
    public static Intent getSettingsIntent(Context context) {
        // The data URI is package: followed by the app's package name, the form the settings
        // action uses to pick the app.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
