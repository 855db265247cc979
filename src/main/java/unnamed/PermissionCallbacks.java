/*
 * Supplies overridable hooks around a permission request: requestPermissions copies the list and
 * passes it with this object and the callback to PermissionRequester, and the result methods
 * forward granted or denied lists to the optional callback. The rationale and finish hooks do
 * nothing by default.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface PermissionCallbacks {

    default void showRationale(@NonNull Activity activity, @NonNull List<String> permissions, boolean isSettingsDialog, @Nullable PermissionResultCallback callback) {
    }

    /**
     * Called once a request is over; skipRequest is true when everything was already granted and
     * nothing was launched. Does nothing unless an implementation overrides it.
     */
    default void onFinish(@NonNull Activity activity, @NonNull List<String> permissions, boolean skipRequest, @Nullable PermissionResultCallback callback) {
    }
default void requestPermissions(@NonNull Activity activity, @NonNull List<String> sysPermissions, @Nullable PermissionResultCallback callback) {
        // Copying into a new ArrayList keeps the caller's list separate from what
        // PermissionRequester receives.
        ArrayList<String> permissions = new ArrayList<>(sysPermissions);
        PermissionRequester.request(activity, permissions, this, callback);
    }

    default void handleGranted(@NonNull Activity activity, @NonNull List<String> requested, @NonNull List<String> granted, boolean allGranted, @Nullable PermissionResultCallback callback) {
        // A null callback is allowed; the result is then dropped silently.
        if (callback == null) {
            return;
        }
        callback.onGranted(granted, allGranted);
    }

    default void handleDenied(@NonNull Activity activity, @NonNull List<String> requested, @NonNull List<String> denied, boolean alwaysDeny, @Nullable PermissionResultCallback callback) {
        // With no callback the denial is ignored; otherwise denied and alwaysDeny pass through
        // unchanged.
        if (callback == null) {
            return;
        }
        callback.onDenied(denied, alwaysDeny);
    }


}
