/*
 * Bridges one request to the framework's fragment result callback. request fills in the fields,
 * attaches a fresh requester and issues the system request. onRequestPermissionsResult detaches
 * it, judges each permission again through POLICY, and calls the PermissionCallbacks handlers,
 * then onFinish. The fields are written before the fragment is attached and read only when the
 * result arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that makes the runtime permission request on an activity and hands its
 * result to the request's callbacks; it removes itself once the result is in.
 */
public final class PermissionRequester extends Fragment {

    /**
     * The list as the caller passed it. The result is judged over this list, not over the names
     * array the system hands back.
     */
    private List<String> permissions;
    private PermissionCallbacks callbacks;
    private PermissionResultCallback callback;

    /**
     * Adds a requester to the activity and asks the system for the permissions.
     */
    public static void request(@NonNull Activity activity, @NonNull List<String> permissions,
                               @NonNull PermissionCallbacks callbacks, @Nullable PermissionResultCallback callback) {
        PermissionRequester requester = new PermissionRequester();
        requester.permissions = permissions;
        requester.callbacks = callbacks;
        requester.callback = callback;
        // Kept across configuration changes, so the result still finds its callbacks.
        requester.setRetainInstance(true);
        FragmentManager fragmentManager = activity.getFragmentManager();
        fragmentManager.beginTransaction().add(requester, null).commitAllowingStateLoss();
        // Runs the queued add at once, so the fragment is attached before requestPermissions is
        // called on it.
        fragmentManager.executePendingTransactions();
        requester.requestPermissions(permissions.toArray(new String[0]), PermissionRequest.REQUEST_CODE);
    }

    /**
     * Sorts the requested permissions by the rules in force into granted and denied; a denial is
     * for good when the rules say no rationale can be shown for one of the denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        Activity activity = getActivity();
        // The removal is queued before any callback runs, so each requester serves a single
        // result.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean alwaysDeny = false;
        for (String permission : permissions) {
            // The system's names and results arrays are ignored. Each permission is judged by
            // POLICY.isGranted on the activity, so the outcome follows the rules in force.
            if (PermissionHelper.POLICY.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // One permanently denied permission is enough to set the flag for the whole denied
                // list.
                alwaysDeny |= PermissionHelper.POLICY.isPermanentlyDenied(activity, permission);
            }
        }
        // Both handlers can run for one result. For [A, B] with only A granted, handleGranted gets
        // [A] with false, then handleDenied gets [B].
        if (!granted.isEmpty()) {
            callbacks.handleGranted(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            callbacks.handleDenied(activity, permissions, denied, alwaysDeny, callback);
        }
        // onFinish runs on every result, after both handlers.
        callbacks.onFinish(activity, permissions, false, callback);
    }
}
