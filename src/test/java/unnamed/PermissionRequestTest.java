package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    static final String CAMERA = "android.permission.CAMERA";
    static final String AUDIO = "android.permission.RECORD_AUDIO";
    private static final String P = "android.permission.";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what a request reports. */
    static class Recorder implements PermissionResultCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onGranted(List<String> granted, boolean all) {
            events.add("granted " + granted + " all=" + all);
        }

        @Override
        public void onDenied(List<String> denied, boolean never) {
            events.add("denied " + denied + " never=" + never);
        }
    }

    @After
    public void resetLegacyCache() {
        PermissionRequest.cachedResult = null;
    }

    @Test
    public void addPermissionsDropsDuplicatesAndKeepsOrder() {
        PermissionRequest request = PermissionRequest.create(app)
                .addPermissionNames(AUDIO, CAMERA, AUDIO)
                .addPermissionGroups(new String[] {CAMERA, "a"}, new String[] {"b", "a"})
                .addPermissions(null);
        assertEquals(Arrays.asList(AUDIO, CAMERA, "a", "b"), request.permissions);
    }

    @Test
    public void executeOnGrantedPermissionsReportsAllAndLaunchesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(CAMERA, P + "READ_MEDIA_IMAGES", P + "READ_MEDIA_VIDEO", P + "READ_MEDIA_AUDIO");
        Recorder recorder = new Recorder();
        PermissionRequest.create(activity).addPermissionNames(CAMERA, P + "READ_EXTERNAL_STORAGE").execute(recorder);
        // From API 33 the storage request also names the three media permissions it stands for.
        assertEquals(List.of("granted [" + CAMERA + ", " + P + "READ_EXTERNAL_STORAGE, " + P + "READ_MEDIA_IMAGES, "
                + P + "READ_MEDIA_VIDEO, " + P + "READ_MEDIA_AUDIO] all=true"), recorder.events);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void executeOnMissingPermissionsRequestsAndReportsTheResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        PermissionRequest.create(activity).addPermissionNames(CAMERA, AUDIO).execute(recorder);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        assertEquals(PermissionRequest.REQUEST_CODE, request.requestCode);
        assertTrue(recorder.events.isEmpty());

        // The user allows the camera and denies the microphone, which may be asked again.
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {CAMERA, AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(List.of("granted [" + CAMERA + "] all=false", "denied [" + AUDIO + "] never=false"),
                recorder.events);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void legacyCacheIsSharedUntilReadAndDisableLegacyCheckWins() {
        PermissionRequest first = PermissionRequest.create(app);
        PermissionRequest second = PermissionRequest.create(app);
        PermissionRequest.setCachedResult(true);
        assertTrue(first.shouldUseLegacyCheck(app));
        PermissionRequest.setCachedResult(false);
        assertTrue(first.shouldUseLegacyCheck(app));
        assertFalse(second.shouldUseLegacyCheck(app));
        PermissionRequest.setCachedResult(true);
        assertFalse(PermissionRequest.create(app).disableLegacyCheck().shouldUseLegacyCheck(app));
    }

    @Test
    public void legacyChecksStopEachMisuse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequest.setCachedResult(true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[] {CAMERA, P + "ACCESS_FINE_LOCATION", P + "ACCESS_MEDIA_LOCATION",
                        P + "READ_EXTERNAL_STORAGE", P + "READ_MEDIA_IMAGES", P + "ACCESS_BACKGROUND_LOCATION"};
        // Target SDK, the rule the message names, the permissions requested.
        String[][] misuses = {
                {"34", "at least one permission"},
                {"29", "requestLegacyExternalStorage", P + "READ_EXTERNAL_STORAGE"},
                {"32", "needs target SDK 33", P + "POST_NOTIFICATIONS"},
                {"34", "ACCESS_BACKGROUND_LOCATION must be asked for on its own", P + "ACCESS_BACKGROUND_LOCATION", P + "ACCESS_COARSE_LOCATION"},
                {"34", "BODY_SENSORS_BACKGROUND must be asked for on its own", P + "BODY_SENSORS", P + "BODY_SENSORS_BACKGROUND"},
                {"34", "special permission", P + "SYSTEM_ALERT_WINDOW"},
                {"34", "READ_CONTACTS is not declared", CAMERA, P + "READ_CONTACTS"},
                {"34", "READ_MEDIA_VIDEO declared", P + "READ_EXTERNAL_STORAGE"},
                {"34", "ACCESS_COARSE_LOCATION in the same", P + "ACCESS_FINE_LOCATION"},
                {"34", "storage read access", P + "ACCESS_MEDIA_LOCATION"},
        };
        for (String[] misuse : misuses) {
            app.getApplicationInfo().targetSdkVersion = Integer.parseInt(misuse[0]);
            PermissionRequest request = PermissionRequest.create(activity)
                    .addPermissions(Arrays.asList(misuse).subList(2, misuse.length));
            RuntimeException e = assertThrows(RuntimeException.class, () -> request.execute(null));
            assertTrue(e.getMessage(), e.getMessage().contains(misuse[1]));
        }
        assertThrows(IllegalStateException.class, () ->
                PermissionRequest.create(app).addPermissionNames(CAMERA).execute(null));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        PermissionRequest.create(activity).addPermissionNames(CAMERA).execute(null);
        assertEquals(PermissionRequest.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // With the foreground permission held, the background one alone starts the request.
        shadowOf(app).grantPermissions(P + "ACCESS_FINE_LOCATION");
        PermissionRequest.create(activity).addPermissionNames(P + "ACCESS_BACKGROUND_LOCATION").execute(null);
        assertEquals(PermissionRequest.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        assertTrue(assertThrows(IllegalStateException.class, () -> PermissionRequest.create(activity)
                .addPermissionNames(CAMERA).execute(null)).getMessage().contains("NO_HISTORY"));
    }

    /** Records which revoke API the request calls, or throws as the platform does for bad names. */
    static class RevokeContext extends ContextWrapper {
        final List<Object> revoked = new ArrayList<>();
        boolean reject;

        RevokeContext(Application base) {
            super(base);
        }

        @Override
        public void revokeSelfPermissionOnKill(String permission) {
            revoked.add(permission);
        }

        @Override
        public void revokeSelfPermissionsOnKill(Collection<String> permissions) {
            if (reject) {
                throw new IllegalArgumentException("unknown permission");
            }
            revoked.add(new ArrayList<>(permissions));
        }
    }

    @Test
    public void revokePermissionsUsesSingleOrCollectionApi() {
        RevokeContext context = new RevokeContext(app);
        assertFalse(PermissionRequest.create(context).revokePermissions());
        assertTrue(PermissionRequest.create(context).addPermissionNames(CAMERA).revokePermissions());
        assertTrue(PermissionRequest.create(context).addPermissionNames(CAMERA, AUDIO).revokePermissions());
        assertEquals(List.of(CAMERA, List.of(CAMERA, AUDIO)), context.revoked);

        context.reject = true;
        PermissionRequest bad = PermissionRequest.create(context).addPermissionNames("x", "y");
        assertFalse(bad.disableLegacyCheck().revokePermissions());
        PermissionRequest.setCachedResult(true);
        assertThrows(IllegalArgumentException.class,
                () -> PermissionRequest.create(context).addPermissionNames("x", "y").revokePermissions());
    }

    @Test
    public void noContextDoesNothing() {
        Recorder recorder = new Recorder();
        PermissionRequest request = new PermissionRequest(null).addPermissionNames(CAMERA);
        request.execute(recorder);
        assertTrue(recorder.events.isEmpty());
        assertNull(request.callback);
        assertFalse(request.revokePermissions());
    }
}
