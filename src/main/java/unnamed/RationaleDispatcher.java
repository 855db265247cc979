/*
 * Hands the list and callback unchanged to a new PermissionRequest for the activity and executes
 * it. The callback may be null.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Runs the builder's request flow for the single and array requests that come with a callback.
 */
public final class RationaleDispatcher {

    private RationaleDispatcher() {
    }

    public static void dispatch(@NonNull Activity activity, @NonNull ArrayList<String> permissions,
                                @Nullable PermissionResultCallback callback) {
        PermissionRequest.create(activity).addPermissions(permissions).execute(callback);
    }
}
