/*
 * Asks for runtime permissions in two styles: static helpers that take an Activity, a support or
 * platform Fragment, or a plain Context, and a builder instance that gathers permissions and then
 * runs execute. The static helpers use PermissionHelper to turn varargs, single strings and arrays
 * of arrays into a list. They end in one of four ways: a request intent launched for a result, a
 * plain launch of that intent for a Context with no Activity, the intent from
 * SettingsIntents.getSettingsIntent when a fragment or callback path gets an empty list, or
 * RationaleDispatcher.dispatch for the callback forms. Status helpers pass straight through to
 * PermissionChecker. The builder keeps its list and callbacks per instance, while the legacy-check
 * flag is worked out once into a static and copied into each instance. The builder is used in this
 * order: create, add permissions, optionally setCallback or disableLegacyCheck, then execute or
 * revokePermissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent builder for runtime permission requests.
 */
public final class PermissionRequest {

    /**
     * Request code that requestFragmentList, requestActivityList and requestNativeFragmentList
     * pass to the for-result launch, so results from those launches arrive with 1025.
     */
    public static final int REQUEST_CODE = 1025;
    /**
     * The builder's permissions, kept in the order first added and without entries that
     * PermissionHelper.containsPermission already finds. execute works on a copy, so this list
     * stays as built.
     */
    @NonNull
    public final List<String> permissions = new ArrayList<>();
    /**
     * Null when create got a fragment with no activity. execute then does nothing and
     * revokePermissions returns false.
     */
    @Nullable
    public final Context context;
    /**
     * Legacy-check flag shared by all instances. It stays null until the first
     * shouldUseLegacyCheck call or setCachedResult fills it.
     */
    public static Boolean cachedResult = null;
    /**
     * Per-instance copy of the legacy flag. Once it is set, later changes to cachedResult no
     * longer reach this instance.
     */
    @Nullable
    public Boolean instanceCached = null;
    /**
     * Callbacks used by execute. When this is null, execute stores getDefaultCallback here before
     * use.
     */
    @Nullable
    public PermissionCallbacks callback;
    public static PermissionCallbacks defaultCallback;

    public PermissionRequest(@Nullable Context context) {
        this.context = context;
    }

    public static PermissionRequest create(@NonNull Context ctx) {
        return new PermissionRequest(ctx);
    }

    /**
     * getActivity can be null for a detached fragment, which yields a request whose context is
     * null.
     */
    public static PermissionRequest create(@NonNull Fragment fragment) {
        return create(fragment.getActivity());
    }

    public static PermissionRequest create(@NonNull android.app.Fragment fragment) {
        return create(fragment.getActivity());
    }

    public static boolean hasPermissions(@NonNull Context ctx, @NonNull String... perms) {
        return hasAllPermissionList(ctx, PermissionHelper.asList(perms));
    }

    public static void requestContext(@NonNull Context ctx, @NonNull String... perms) {
        requestContextList(ctx, PermissionHelper.asList(perms));
    }

    public static void requestActivityVarargs(@NonNull Activity activity, @NonNull String... perms) {
        requestActivityList(activity, PermissionHelper.asList(perms));
    }

    public static void requestFragmentPermissions(@NonNull Fragment fragment, @NonNull String... perms) {
        requestFragmentList(fragment, PermissionHelper.asList(perms));
    }

    public static void requestFragmentList(@NonNull Fragment fragment, @NonNull List<String> permissions) {
        startFragmentRequest(fragment, permissions, REQUEST_CODE);
    }

    public static void requestActivityList(@NonNull Activity activity, @NonNull List<String> permissions) {
        startActivityRequest(activity, permissions, REQUEST_CODE);
    }

    /**
     * A Context that resolves to an Activity takes the activity path and gets REQUEST_CODE. Any
     * other context has the request intent started without a result.
     */
    public static void requestContextList(@NonNull Context context, @NonNull List<String> permissionList) {
        Activity host = PermissionHelper.findActivity(context);
        if (host != null) {
            requestActivityList(host, permissionList);
            return;
        }
        Intent requestIntent = PermissionHelper.createRequestIntent(context, permissionList);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            requestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.startActivity(context, requestIntent);
    }

    public static void requestNativeFragment(@NonNull android.app.Fragment fragment,
                                             @NonNull String... permissions) {
        requestNativeFragmentList(fragment, PermissionHelper.asList(permissions));
    }

    public static void requestNativeFragmentList(@NonNull android.app.Fragment fragment,
                                                 @NonNull List<String> permissions) {
        startNativeFragmentRequest(fragment, permissions, REQUEST_CODE);
    }

    /**
     * Returns silently if the fragment has no activity. An empty list launches the SettingsIntents
     * intent with no result. Otherwise the request intent is launched from the fragment, so its
     * result comes back to the fragment with requestCode.
     */
    public static void startFragmentRequest(@NonNull Fragment fragment,
                                            @NonNull List<String> permissionList,
                                            int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (permissionList.isEmpty()) {
            ActivityLauncher.startActivity(fragment, SettingsIntents.getSettingsIntent(activity));
            return;
        }
        ActivityLauncher.startActivityForResult(fragment, PermissionHelper.createRequestIntent(activity, permissionList),
                requestCode);
    }

    /**
     * Has no empty-list branch: an empty list still goes into createRequestIntent.
     */
    public static void startActivityRequest(@NonNull Activity activity,
                                            @NonNull List<String> permissionList,
                                            int requestCode) {
        ActivityLauncher.startActivityForResult(activity, PermissionHelper.createRequestIntent(activity, permissionList),
                requestCode);
    }

    /**
     * Same steps as startFragmentRequest, for the platform Fragment type.
     */
    public static void startNativeFragmentRequest(@NonNull android.app.Fragment fragment,
                                                  @NonNull List<String> permissionList,
                                                  int requestCode) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (permissionList.isEmpty()) {
            ActivityLauncher.startActivity(fragment, SettingsIntents.getSettingsIntent(activity));
            return;
        }
        ActivityLauncher.startActivityForResult(fragment, PermissionHelper.createRequestIntent(activity, permissionList),
                requestCode);
    }

    /**
     * The Default helpers pass an empty list. On the fragment paths that takes the SettingsIntents
     * branch; on the activity path it goes into the request intent.
     */
    public static void requestActivityDefault(@NonNull Activity activity) {
        requestActivityList(activity, new ArrayList<>(0));
    }

    public static void requestFragmentDefault(@NonNull Fragment fragment) {
        requestFragmentList(fragment, new ArrayList<>());
    }

    public static void requestContextDefault(@NonNull Context ctx) {
        requestContextList(ctx, new ArrayList<>(0));
    }

    public static void requestForFragment(@NonNull android.app.Fragment fragment) {
        requestNativeFragmentList(fragment, new ArrayList<>(0));
    }

    /**
     * The single-permission and array forms below all end in one of the three ListCallback
     * methods.
     */
    public static void requestActivitySingle(@NonNull Activity activity,
                                             @NonNull String perm,
                                             @Nullable PermissionResultCallback callback) {
        requestActivityListCallback(activity, PermissionHelper.asList(perm), callback);
    }

    public static void requestFragmentSingle(@NonNull Fragment fragment,
                                             @NonNull String perm,
                                             @Nullable PermissionResultCallback callback) {
        requestFragmentListCallback(fragment, PermissionHelper.asList(perm), callback);
    }

    public static void requestNativeFragmentSingle(@NonNull android.app.Fragment fragment,
                                                   @NonNull String perm,
                                                   @Nullable PermissionResultCallback callback) {
        requestNativeFragmentWithCallback(fragment, PermissionHelper.asList(perm), callback);
    }

    public static void requestActivityArrayCallback(@NonNull Activity activity,
                                                    @NonNull String[] permissionArray,
                                                    @Nullable PermissionResultCallback callback) {
        // flattenArrays turns the array into one list before the callback path runs.
        requestActivityListCallback(activity, PermissionHelper.flattenArrays(permissionArray), callback);
    }

    public static void requestFragmentCallback(@NonNull Fragment fragment,
                                               @NonNull String[] permissionArray,
                                               @Nullable PermissionResultCallback callback) {
        requestFragmentListCallback(fragment, PermissionHelper.flattenArrays(permissionArray), callback);
    }

    public static void requestNativeFragmentCallback(@NonNull android.app.Fragment fragment,
                                                     @NonNull String[] permissionArray,
                                                     @Nullable PermissionResultCallback callback) {
        requestNativeFragmentWithCallback(fragment, PermissionHelper.flattenArrays(permissionArray), callback);
    }

    /**
     * Stops silently when the fragment has no activity or the activity is finishing. isDestroyed
     * is checked only when SdkInfo.canCheckDestroyed is true; otherwise the activity counts as
     * alive. The cast needs permissionList to be an ArrayList at runtime, or it throws
     * ClassCastException.
     */
    public static void requestFragmentListCallback(@NonNull Fragment fragment,
                                                   @NonNull List<String> permissionList,
                                                   @Nullable PermissionResultCallback callback) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!SdkInfo.canCheckDestroyed() || !activity.isDestroyed()) {
            if (permissionList.isEmpty()) {
                ActivityLauncher.startActivity(fragment, SettingsIntents.getSettingsIntent(activity));
                return;
            }
            RationaleDispatcher.dispatch(activity, (ArrayList<String>) permissionList, callback);
        }
    }

    /**
     * Unlike the fragment forms, this checks neither the finishing nor the destroyed state before
     * dispatch. The same ArrayList cast applies.
     */
    public static void requestActivityListCallback(@NonNull Activity activity,
                                                   @NonNull List<String> permissionList,
                                                   @Nullable PermissionResultCallback callback) {
        if (permissionList.isEmpty()) {
            ActivityLauncher.startActivity(activity, SettingsIntents.getSettingsIntent(activity));
            return;
        }
        RationaleDispatcher.dispatch(activity, (ArrayList<String>) permissionList, callback);
    }

    /**
     * Same guards as requestFragmentListCallback, written as early returns.
     */
    public static void requestNativeFragmentWithCallback(@NonNull android.app.Fragment fragment,
                                                         @NonNull List<String> permissionList,
                                                         @Nullable PermissionResultCallback callback) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (SdkInfo.canCheckDestroyed() && activity.isDestroyed()) {
            return;
        }
        if (permissionList.isEmpty()) {
            ActivityLauncher.startActivity(fragment, SettingsIntents.getSettingsIntent(activity));
            return;
        }
        RationaleDispatcher.dispatch(activity, (ArrayList<String>) permissionList, callback);
    }

    public static boolean isAllGrantedList(@NonNull List<String> permissions) {
        return PermissionChecker.isAllGranted(permissions);
    }

    public static boolean isAllGranted(@NonNull String... permissions) {
        return isAllGrantedList(PermissionHelper.asList(permissions));
    }

    public static boolean isSpecialPermission(@NonNull String permission) {
        return PermissionChecker.isSpecialPermission(permission);
    }

    public static List<String> getDeniedPermissions(@NonNull Context context,
                                                    @NonNull List<String> permissions) {
        return PermissionChecker.getDeniedPermissions(context, permissions);
    }

    /**
     * Each group array is merged by PermissionHelper.flattenArrays into one list before the denied
     * check.
     */
    public static List<String> getDeniedPermissionsArrays(@NonNull Context context,
                                                          @NonNull String[]... permissionGroups) {
        return getDeniedPermissions(context, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static List<String> listDeniedPermissions(@NonNull Context context, @NonNull String... perms) {
        return getDeniedPermissions(context, PermissionHelper.asList(perms));
    }

    public static void requestFragmentArrays(@NonNull Fragment fragment,
                                             @NonNull String[]... permissionGroups) {
        requestFragmentList(fragment, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static void requestNativeFragmentArrays(@NonNull android.app.Fragment fragment,
                                                   @NonNull String[]... permissionGroups) {
        requestNativeFragmentList(fragment, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static void requestContextArrays(@NonNull Context context,
                                            @NonNull String[]... permissionGroups) {
        requestContextList(context, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static void requestActivityArrays(@NonNull Activity activity,
                                             @NonNull String[]... permissionGroups) {
        requestActivityList(activity, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static boolean hasAllPermissions(@NonNull Context context,
                                            @NonNull String[]... permissionGroups) {
        return hasAllPermissionList(context, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static boolean checkActivityPermissions(@NonNull Activity activity,
                                                   @NonNull String[]... permissionGroups) {
        return hasAllInActivity(activity, PermissionHelper.flattenArrays(permissionGroups));
    }

    public static boolean hasActivityPermissions(@NonNull Activity activity, @NonNull String... perms) {
        return hasAllInActivity(activity, PermissionHelper.asList(perms));
    }

    /**
     * The has and check helpers end here when they hold an Activity, or in hasAllPermissionList
     * when they hold a Context.
     */
    public static boolean hasAllInActivity(@NonNull Activity activity, @NonNull List<String> permissions) {
        return PermissionChecker.hasAllInActivity(activity, permissions);
    }

    public static boolean hasAllPermissionList(@NonNull Context context,
                                               @NonNull List<String> permissions) {
        return PermissionChecker.hasAllPermissions(context, permissions);
    }

    /**
     * Built on first use as an anonymous PermissionCallbacks with no overrides. After
     * setDefaultCallback(null), the next call builds a fresh one.
     */
    public static PermissionCallbacks getDefaultCallback() {
        if (defaultCallback == null) {
            defaultCallback = new PermissionCallbacks() {
            };
        }
        return defaultCallback;
    }

    public static void setDefaultCallback(PermissionCallbacks cb) {
        defaultCallback = cb;
    }

    /**
     * Sets only the shared flag. Instances that already copied it into instanceCached keep their
     * old value.
     */
    public static void setCachedResult(boolean result) {
        cachedResult = result;
    }

    public PermissionRequest disableLegacyCheck() {
        instanceCached = false;
        return this;
    }

    /**
     * Null or empty input leaves the list unchanged. Each entry is checked against the list as it
     * grows, so a repeat within the same input is checked against its earlier copy.
     */
    public PermissionRequest addPermissions(@Nullable List<String> perms) {
        if (perms == null || perms.isEmpty()) {
            return this;
        }
        for (String permission : perms) {
            if (!PermissionHelper.containsPermission(permissions, permission)) {
                permissions.add(permission);
            }
        }
        return this;
    }

    public PermissionRequest addPermissionNames(@Nullable String... perms) {
        return addPermissions(PermissionHelper.asList(perms));
    }

    public PermissionRequest addPermissionGroups(@Nullable String[]... groups) {
        return addPermissions(PermissionHelper.flattenArrays(groups));
    }

    public PermissionRequest setCallback(@Nullable PermissionCallbacks callbacks) {
        this.callback = callbacks;
        return this;
    }

    /**
     * Returns without calling the listener when context is null.
     */
    public void execute(@Nullable PermissionResultCallback listener) {
        if (context == null) {
            return;
        }
        // The default is stored on the instance, so later execute calls reuse it.
        if (callback == null) {
            callback = getDefaultCallback();
        }
        Context requestHost = context;
        PermissionCallbacks callbackInstance = callback;
        // A copy, so adjustPermissions changes only this run and a second execute starts again
        // from the built list.
        List<String> requestedPermissions = new ArrayList<String>(permissions);

        // The flag is read before the gates because checkActivity and checkPermissionList both
        // take it. activity may be null when the context has no Activity.
        boolean legacyEnabled = shouldUseLegacyCheck(requestHost);
        Activity activity = PermissionHelper.findActivity(requestHost);

        if (!RequestPipeline.checkActivity(activity, legacyEnabled)) {
            return;
        }

        if (!RequestPipeline.checkPermissionList(requestedPermissions, legacyEnabled)) {
            return;
        }

        // The extra rule checks run only with the legacy flag on, and some use a RequestContext
        // built from the host.
        if (legacyEnabled) {
            RequestContext requestContext = PermissionHelper.createRequestContext(requestHost);

            RequestPipeline.checkContextRules(requestHost, requestedPermissions);
            RequestPipeline.checkRequestContextRules(requestHost, requestedPermissions, requestContext);
            RequestPipeline.checkListRules(requestedPermissions);
            RequestPipeline.checkListConsistency(requestedPermissions);
            RequestPipeline.checkActivityRules(activity, requestedPermissions, requestContext);
            RequestPipeline.checkDeclaredRules(requestedPermissions, requestContext);
            RequestPipeline.checkDeclaredConsistency(requestedPermissions, requestContext);
            RequestPipeline.checkContextConsistency(requestHost, requestedPermissions);
            RequestPipeline.checkRequestContextConsistency(requestHost, requestedPermissions, requestContext);
        }

        RequestPipeline.adjustPermissions(requestedPermissions);

        // A list that is already granted never reaches requestPermissions. The callbacks run only
        // if a listener was given, with the same list as both requested and granted, and the
        // method returns either way.
        if (PermissionChecker.hasAllPermissions(requestHost, requestedPermissions)) {
            if (listener != null) {
                callbackInstance.handleGranted(activity, requestedPermissions, requestedPermissions, true, listener);
                callbackInstance.onFinish(activity, requestedPermissions, true, listener);
            }
            return;
        }

        callbackInstance.requestPermissions(activity, requestedPermissions, listener);
    }

    /**
     * Returns false for a null context, an empty list, or when SdkInfo.supportsPermissionRevoke is
     * false. The platform carries out the revocation asynchronously, so true means the request was
     * made, not that the permission is already gone.
     */
    public boolean revokePermissions() {
        if (context == null) {
            return false;
        }
        if (permissions.isEmpty()) {
            return false;
        }
        if (!SdkInfo.supportsPermissionRevoke()) {
            return false;
        }
        try {
            // One entry uses the single-permission overload; two or more use the Collection form.
            if (permissions.size() == 1) {
                context.revokeSelfPermissionOnKill(permissions.get(0));
            } else {
                context.revokeSelfPermissionsOnKill(permissions);
            }
            return true;
        } catch (IllegalArgumentException e) {
            // With the legacy flag off, the error is printed and false is returned. With it on,
            // the exception goes to the caller.
            if (!shouldUseLegacyCheck(context)) {
                e.printStackTrace();
                return false;
            } else {
                throw e;
            }
        }
    }

    /**
     * The instance value wins. Otherwise the static value is computed once, from whichever context
     * asks first, and then copied in. Example: after disableLegacyCheck this returns false, whatever the
     * static value is.
     */
    public final boolean shouldUseLegacyCheck(@NonNull Context context) {
        if (instanceCached == null) {
            if (cachedResult == null) {
                cachedResult = PermissionHelper.isLegacyCheckEnabled(context);
            }
            instanceCached = cachedResult;
        }
        return instanceCached;
    }
}
