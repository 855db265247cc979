/*
 * Default permission rules. A permission is granted when PermissionHelper reports it held. The
 * request path for every permission is the app's settings screen. Permanent denial means the
 * permission is neither granted nor due a rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Permission rules below API 33; PermissionPolicy extends them from API 33 on.
 */
public class PermissionBase {

    /**
     * @return true when the permission is granted to this app.
     */
    public boolean isGranted(@NonNull Context context, @NonNull String name) {
        return PermissionHelper.hasPermission(context, name);
    }

    /**
     * @return the app's settings screen, where a permission can be granted by hand.
     */
    public Intent getRequestIntent(@NonNull Context context, @NonNull String name) {
        // The name is not consulted; every permission leads to the same settings screen.
        return SettingsIntents.getSettingsIntent(context);
    }

    /**
     * @return true when the permission is not granted and no rationale should be shown, that is
     * the system will not ask for it again.
     */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String name) {
        // Both parts must hold, so a granted permission always gives false whatever the rationale
        // check says.
        return !PermissionHelper.hasPermission(activity, name) && !PermissionHelper.shouldShowRequestRationale(activity, name);
    }
}
