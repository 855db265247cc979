package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the outcome of a permission request.
 */
public interface PermissionResultCallback {

    /**
     * @param granted the permissions that are granted.
     * @param all     true when every requested permission is granted.
     */
    void onGranted(@NonNull List<String> granted, boolean all);

    /**
     * @param denied the permissions that are denied.
     * @param never  true when a denied permission can no longer be asked for, only granted in
     *               the settings screen.
     */
    void onDenied(@NonNull List<String> denied, boolean never);
}
