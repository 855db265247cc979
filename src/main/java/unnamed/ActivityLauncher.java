/*
 * Six static overloads pass a start request straight to the Context, support Fragment, framework
 * Fragment or Activity they are given, and add nothing of their own. The for-result overloads call
 * that host's own startActivityForResult, so the same host later receives requestCode in its
 * onActivityResult. A plain Context cannot take a result, so the for-result overloads accept only
 * an Activity or a fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Starts an activity from whichever host the caller has, so a result comes back to that host.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void startActivity(@NonNull Context context, @NonNull Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivity(@NonNull Fragment fragment, @NonNull Intent intent) {
        fragment.startActivity(intent);
    }

    public static void startActivity(@NonNull android.app.Fragment fragment, @NonNull Intent intent) {
        fragment.startActivity(intent);
    }

    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(@NonNull Fragment fragment, @NonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(@NonNull android.app.Fragment fragment, @NonNull Intent intent,
                                              int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
