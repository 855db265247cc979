/*
 * Each method is static over the permission list, and some also read the context, the activity or
 * a RequestContext. Only adjustPermissions changes the list; all the others just read it. Every
 * lookup goes through has, which matches names exactly. The SDK checks draw on different sources.
 * Some use the running SDK (Build.VERSION.SDK_INT), some the target SDK from SdkInfo, and some the
 * target SDK held by RequestContext. Neighboring checks may therefore disagree when those sources
 * differ.
 */
package unnamed;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_MEDIA_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.BODY_SENSORS_BACKGROUND;
import static android.Manifest.permission.NEARBY_WIFI_DEVICES;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * The steps a permission request passes before it is made. The two gates stop a request without
 * an activity or permissions (throwing when the legacy check is on); the rule checks run only with
 * the legacy check and each throws naming the rule that the request breaks.
 */
public final class RequestPipeline {

    /**
     * The three names that READ_EXTERNAL_STORAGE stands for from API 33. Both
     * checkDeclaredConsistency and adjustPermissions iterate this list, so adding a name changes
     * both.
     */
    private static final List<String> MEDIA_PERMISSIONS = Arrays.asList(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO);
    /**
     * The names checkRequestContextRules rejects when the target SDK is below 33.
     */
    private static final List<String> API_33_PERMISSIONS = Arrays.asList(POST_NOTIFICATIONS, NEARBY_WIFI_DEVICES,
            READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO, BODY_SENSORS_BACKGROUND);

    private RequestPipeline() {
    }

    /**
     * @return false when there is no activity, or it is finishing or destroyed.
     */
    public static boolean checkActivity(@Nullable Activity activity, boolean legacyEnabled) {
        // isDestroyed is asked only when SdkInfo says it can be. Otherwise a live, non-finishing
        // activity passes on that check alone.
        if (activity != null && !activity.isFinishing() && (!SdkInfo.canCheckDestroyed() || !activity.isDestroyed())) {
            return true;
        }
        // With the legacy check on, a dead activity throws. With it off, false lets the caller
        // drop the request quietly.
        if (legacyEnabled) {
            throw new IllegalStateException("A permission request needs a live activity");
        }
        return false;
    }

    /**
     * Same gate pattern: an empty list throws when the legacy check is on and returns false
     * otherwise.
     */
    public static boolean checkPermissionList(@NonNull List<String> permissions, boolean legacyEnabled) {
        if (!permissions.isEmpty()) {
            return true;
        }
        if (legacyEnabled) {
            throw new IllegalArgumentException("A permission request needs at least one permission");
        }
        return false;
    }

    /**
     * Storage permissions for a target SDK 29 app work only with requestLegacyExternalStorage.
     */
    public static void checkContextRules(@NonNull Context context, @NonNull List<String> permissions) {
        // All four conditions must hold: running on API 29 or later, a target of exactly 29, a
        // storage permission in the list, and no legacy storage flag. Targets of 28 or 30 pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && SdkInfo.getTargetSdkVersion(context) == Build.VERSION_CODES.Q
                && (has(permissions, READ_EXTERNAL_STORAGE) || has(permissions, WRITE_EXTERNAL_STORAGE))
                && !context.getApplicationInfo().hasRequestedLegacyExternalStorage()) {
            throw new IllegalStateException("Storage permissions at target SDK 29 need android:requestLegacyExternalStorage=\"true\"");
        }
    }

    /**
     * The API 33 permissions need target SDK 33.
     */
    public static void checkRequestContextRules(@NonNull Context context, @NonNull List<String> permissions,
                                                @NonNull RequestContext requestContext) {
        // At target 33 or higher it returns before the loop, so any list passes.
        if (requestContext.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        for (String permission : permissions) {
            // The first API 33 name in request order is the one reported.
            if (has(API_33_PERMISSIONS, permission)) {
                throw new IllegalStateException(permission + " needs target SDK 33 or higher");
            }
        }
    }

    /**
     * A background permission is asked for on its own, not with its foreground one: the platform
     * ignores a request that holds both and grants neither.
     */
    public static void checkListRules(@NonNull List<String> permissions) {
        // The location pair is tested first, so a list that breaks both rules reports location.
        if (has(permissions, ACCESS_BACKGROUND_LOCATION)
                && (has(permissions, ACCESS_FINE_LOCATION) || has(permissions, ACCESS_COARSE_LOCATION))) {
            throw new IllegalArgumentException(ACCESS_BACKGROUND_LOCATION + " must be asked for on its own, not with a foreground location permission");
        }
        if (has(permissions, BODY_SENSORS_BACKGROUND) && has(permissions, BODY_SENSORS)) {
            throw new IllegalArgumentException(BODY_SENSORS_BACKGROUND + " must be asked for on its own, not with " + BODY_SENSORS);
        }
    }

    /**
     * Special permissions are granted in a settings screen, never by the runtime request.
     */
    public static void checkListConsistency(@NonNull List<String> permissions) {
        for (String permission : permissions) {
            // The first special permission found stops the check.
            if (PermissionChecker.isSpecialPermission(permission)) {
                throw new IllegalArgumentException(permission + " is a special permission, not granted by a runtime request");
            }
        }
    }

    /**
     * An activity started without history is finished when the request dialog covers it, and so
     * never gets the result.
     */
    public static void checkActivityRules(@NonNull Activity activity, @NonNull List<String> permissions,
                                          @NonNull RequestContext requestContext) {
        // Reads the flags of the intent that started the activity.
        if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
            throw new IllegalStateException("A permission request needs an activity with history, not FLAG_ACTIVITY_NO_HISTORY");
        }
    }

    /**
     * Each requested permission must be declared in the manifest.
     */
    public static void checkDeclaredRules(@NonNull List<String> permissions, @NonNull RequestContext requestContext) {
        // The first undeclared name in request order is the one reported. With an empty declared
        // list, the first requested name fails.
        for (String permission : permissions) {
            if (!has(requestContext.declaredPermissions, permission)) {
                throw new IllegalStateException(permission + " is not declared in the manifest");
            }
        }
    }

    /**
     * From target SDK 33, READ_EXTERNAL_STORAGE stands for the three media permissions, so the
     * manifest must declare them.
     */
    public static void checkDeclaredConsistency(@NonNull List<String> permissions, @NonNull RequestContext requestContext) {
        // Returns early below target 33 or when READ_EXTERNAL_STORAGE is absent. Otherwise the
        // first undeclared media name, in the order images, video, audio, is reported.
        if (requestContext.targetSdkVersion < Build.VERSION_CODES.TIRAMISU || !has(permissions, READ_EXTERNAL_STORAGE)) {
            return;
        }
        for (String media : MEDIA_PERMISSIONS) {
            if (!has(requestContext.declaredPermissions, media)) {
                throw new IllegalStateException(READ_EXTERNAL_STORAGE + " at target SDK 33 needs " + media + " declared in the manifest");
            }
        }
    }

    /**
     * From target SDK 31, ACCESS_FINE_LOCATION must be asked for together with ACCESS_COARSE_LOCATION.
     */
    public static void checkContextConsistency(@NonNull Context context, @NonNull List<String> permissions) {
        // Uses SdkInfo's target SDK, not RequestContext's. At target 31, [FINE] throws, while
        // [FINE, COARSE] and [COARSE] alone both pass.
        if (SdkInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.S
                && has(permissions, ACCESS_FINE_LOCATION) && !has(permissions, ACCESS_COARSE_LOCATION)) {
            throw new IllegalArgumentException(ACCESS_FINE_LOCATION + " needs " + ACCESS_COARSE_LOCATION + " in the same request at target SDK 31");
        }
    }

    /**
     * ACCESS_MEDIA_LOCATION is granted only with storage read access in the same request.
     */
    public static void checkRequestContextConsistency(@NonNull Context context, @NonNull List<String> permissions,
                                                      @NonNull RequestContext requestContext) {
        // Nothing to check without ACCESS_MEDIA_LOCATION, or when READ_EXTERNAL_STORAGE is in the
        // same list.
        if (!has(permissions, ACCESS_MEDIA_LOCATION) || has(permissions, READ_EXTERNAL_STORAGE)) {
            return;
        }
        // Otherwise the list passes only at target 33 or higher and with images or video. At
        // target 33, [ACCESS_MEDIA_LOCATION, READ_MEDIA_AUDIO] throws because audio alone does not
        // count.
        if (requestContext.targetSdkVersion < Build.VERSION_CODES.TIRAMISU
                || (!has(permissions, READ_MEDIA_IMAGES) && !has(permissions, READ_MEDIA_VIDEO))) {
            throw new IllegalArgumentException(ACCESS_MEDIA_LOCATION + " needs storage read access in the same request");
        }
    }

    /**
     * Matches the list to the running SDK as PermissionPolicy reads storage: from API 33 a request
     * for READ_EXTERNAL_STORAGE also asks for the three media permissions; below API 33, where
     * those do not exist, they are asked for as READ_EXTERNAL_STORAGE.
     */
    public static void adjustPermissions(@NonNull List<String> permissions) {
        // Branches on the running SDK, not the target SDK. The list must be mutable, because a
        // fixed-size list throws on add or remove.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (has(permissions, READ_EXTERNAL_STORAGE)) {
                // Missing media names are appended at the end and READ_EXTERNAL_STORAGE is kept.
                // [READ_EXTERNAL_STORAGE, READ_MEDIA_VIDEO] gains READ_MEDIA_IMAGES, then
                // READ_MEDIA_AUDIO.
                for (String media : MEDIA_PERMISSIONS) {
                    if (!has(permissions, media)) {
                        permissions.add(media);
                    }
                }
            }
            return;
        }
        // Below API 33 each media name is either replaced or removed. Tracing [READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO]: index 0 becomes READ_EXTERNAL_STORAGE, so at index 1 that name is now
        // present and VIDEO is removed. The result is [READ_EXTERNAL_STORAGE].
        for (int i = 0; i < permissions.size(); i++) {
            if (has(MEDIA_PERMISSIONS, permissions.get(i))) {
                if (has(permissions, READ_EXTERNAL_STORAGE)) {
                    // i-- cancels the loop's step, so the element that slides into index i is
                    // checked too.
                    permissions.remove(i--);
                } else {
                    permissions.set(i, READ_EXTERNAL_STORAGE);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match through PermissionHelper.
     */
    private static boolean has(List<String> permissions, String name) {
        return PermissionHelper.containsPermission(permissions, name);
    }
}
