/*
 * Gathers the permission operations the request classes share: exact name matching, grant and
 * rationale checks against the platform, mutable lists built from varargs, the activity behind a
 * context, and the manifest facts read into a RequestContext. POLICY is picked once, when the
 * class loads, from the running SDK. From then on createRequestIntent and PermissionRequester's
 * result handling use the same rules object. The class holds no other state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers shared by the permission classes.
 */
public final class PermissionHelper {

    /**
     * The permission rules in force: PermissionPolicy on API 33 and later, PermissionBase below.
     * Every grant check goes through it.
     */
    public static final PermissionBase POLICY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new PermissionPolicy() : new PermissionBase();

    private PermissionHelper() {
    }

    /**
     * This is plain, case-sensitive string equality. containsPermission and every RequestPipeline
     * lookup match through it, so changing it changes every membership test.
     */
    public static boolean isSamePermission(@NonNull String permission, @NonNull String name) {
        return permission.equals(name);
    }

    /**
     * A linear scan that returns on the first match, so duplicates in the list make no difference.
     * An empty list gives false.
     */
    public static boolean containsPermission(@NonNull List<String> permissions, @NonNull String name) {
        for (String permission : permissions) {
            if (isSamePermission(permission, name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String name) {
        // Asks the platform about this one name directly and does not go through POLICY.
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestRationale(@NonNull Activity activity, @NonNull String name) {
        return activity.shouldShowRequestPermissionRationale(name);
    }

    /**
     * @return a new ArrayList of the names; empty for null.
     */
    public static ArrayList<String> asList(@Nullable String... permissions) {
        // The copy into a new ArrayList matters because a bare Arrays.asList view is fixed-size.
        // The result can grow and shrink, as adjustPermissions does to the lists it gets.
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * @return a new ArrayList of all the groups' names in order; empty for null.
     */
    public static ArrayList<String> flattenArrays(@Nullable String[]... groups) {
        ArrayList<String> permissions = new ArrayList<>();
        if (groups != null) {
            for (String[] group : groups) {
                // Groups are appended in order and duplicates are kept: {A, B} and {B} give [A, B,
                // B].
                Collections.addAll(permissions, group);
            }
        }
        return permissions;
    }

    /**
     * @return the activity the context is or wraps, or null.
     */
    @Nullable
    public static Activity findActivity(@NonNull Context context) {
        // Follows the wrapper chain one base context at a time. A theme wrapper around an activity
        // yields the activity after one step. A chain that ends in a context that is not a
        // wrapper, or in null, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * @return for one permission the rules' screen for it, for any other number the app's settings
     * screen.
     */
    public static Intent createRequestIntent(@NonNull Context context, @NonNull List<String> permissions) {
        // An empty list also falls through to the app settings screen.
        if (permissions.size() == 1) {
            return POLICY.getRequestIntent(context, permissions.get(0));
        }
        return SettingsIntents.getSettingsIntent(context);
    }

    /**
     * Reads the manifest's declared permissions and target SDK through PackageManager.
     */
    public static RequestContext createRequestContext(@NonNull Context context) {
        try {
            // GET_PERMISSIONS is what makes requestedPermissions get filled in. Without it the
            // array is null and every requested permission would look undeclared to
            // checkDeclaredRules.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // The empty list stands for a manifest that declares nothing. The Arrays.asList view
            // is fixed-size, which is fine because RequestPipeline only reads it.
            List<String> declared = info.requestedPermissions == null
                    ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
            return new RequestContext(declared, info.applicationInfo.targetSdkVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so a failure is raised as a broken state
            // instead of being returned as null.
            throw new IllegalStateException("The app's own package is not installed", e);
        }
    }

    /**
     * The legacy (strict) checks run for debuggable builds.
     */
    public static boolean isLegacyCheckEnabled(@NonNull Context context) {
        // Reads the manifest's debuggable flag. A release build therefore skips the strict rule
        // checks, and RequestPipeline's gates return false instead of throwing.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
