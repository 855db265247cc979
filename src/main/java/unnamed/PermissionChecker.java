/*
 * Checks lists of permissions against PermissionHelper.POLICY. getDeniedPermissions walks the list
 * in order and collects the ones not granted. Each hasAll variant is true exactly when that list
 * is empty, so an empty input counts as all granted. SPECIAL_PERMISSIONS names the access kinds
 * granted in settings screens, tested by isSpecialPermission.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grant checks through the permission rules in force (PermissionHelper.POLICY).
 */
public final class PermissionChecker {

    /**
     * Special app access: granted by the user in a settings screen, not by the runtime request.
     */
    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            Manifest.permission.PACKAGE_USAGE_STATS,
            Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE,
            Manifest.permission.BIND_DEVICE_ADMIN,
            Manifest.permission.BIND_VPN_SERVICE);

    private PermissionChecker() {
    }

    /**
     * Checks against the application context the library holds (AppContextProvider).
     */
    public static boolean isAllGranted(@NonNull List<String> permissions) {
        return hasAllPermissions(AppContextProvider.getInstance().getContext(), permissions);
    }

    public static boolean isSpecialPermission(@NonNull String permission) {
        // Membership is tested through PermissionHelper.containsPermission, not through
        // List.contains.
        return PermissionHelper.containsPermission(SPECIAL_PERMISSIONS, permission);
    }

    /**
     * @return the permissions that are not granted, in the given order.
     */
    public static List<String> getDeniedPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Goes through POLICY rather than PermissionHelper.hasPermission, so the rule set
            // chosen for the running API level decides each grant.
            if (!PermissionHelper.POLICY.isGranted(context, permission)) {
                // Duplicates in the input stay duplicated: a list of CAMERA twice, not granted,
                // gives two entries.
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean hasAllInActivity(@NonNull Activity activity, @NonNull List<String> permissions) {
        // The same check as hasAllPermissions, with the Activity as the context.
        return hasAllPermissions(activity, permissions);
    }

    public static boolean hasAllPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        // Example: CAMERA and RECORD_AUDIO with only CAMERA granted gives a denied list holding
        // RECORD_AUDIO, so the result is false.
        return getDeniedPermissions(context, permissions).isEmpty();
    }
}
