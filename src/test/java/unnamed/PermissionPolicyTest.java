/*
 * Tests how `PermissionPolicy` judges grants, permanent denial and the settings intent per
 * permission. Background body sensors also needs its foreground permission. Permissions from API
 * 33 follow their own grant at any target. Storage at target 33 is read through the three media
 * permissions, and below 33 through its own grant. Permanent denial means not granted with no
 * rationale to show, and tests change the target SDK and restore it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionPolicyTest {

    /**
     * Prefix shared by every platform permission name below.
     */
    private static final String P = "android.permission.";
    /**
     * Permissions added in API 33; each is checked at target 30 to show it still follows its own
     * grant.
     */
    private static final String[] API_33 = {P + "POST_NOTIFICATIONS", P + "NEARBY_WIFI_DEVICES",
            P + "READ_MEDIA_IMAGES", P + "READ_MEDIA_VIDEO", P + "READ_MEDIA_AUDIO"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final PermissionPolicy policy = new PermissionPolicy();
    /**
     * The application info is shared across tests, so the original target is saved here and put
     * back after each test.
     */
    private final int target = app.getApplicationInfo().targetSdkVersion;

    @After
    public void restoreTarget() {
        app.getApplicationInfo().targetSdkVersion = target;
    }

    private void rationale(String name, boolean show) {
        // Sets the rationale flag on the shadow package manager, which the policy's denial checks
        // read.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, show);
    }

    @Test
    public void backgroundBodySensorsNeedsForegroundToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(P + "BODY_SENSORS_BACKGROUND");
        // A background grant alone does not count while `BODY_SENSORS` is missing.
        assertFalse(policy.isGranted(app, P + "BODY_SENSORS_BACKGROUND"));
        // Foreground missing: only its rationale flag decides.
        assertTrue(policy.isPermanentlyDenied(activity, P + "BODY_SENSORS_BACKGROUND"));
        rationale(P + "BODY_SENSORS", true);
        assertFalse(policy.isPermanentlyDenied(activity, P + "BODY_SENSORS_BACKGROUND"));

        shadowOf(app).grantPermissions(P + "BODY_SENSORS");
        // With both granted, the background permission counts as granted and is no longer
        // permanently denied.
        assertTrue(policy.isGranted(app, P + "BODY_SENSORS_BACKGROUND"));
        assertFalse(policy.isPermanentlyDenied(activity, P + "BODY_SENSORS_BACKGROUND"));
    }

    @Test
    public void api33PermissionsFollowTheirOwnGrant() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.getApplicationInfo().targetSdkVersion = 30;
        for (String name : API_33) {
            assertFalse(name, policy.isGranted(app, name));
            // Not granted and no rationale means permanently denied; setting the rationale flips
            // that.
            assertTrue(name, policy.isPermanentlyDenied(activity, name));
            rationale(name, true);
            assertFalse(name, policy.isPermanentlyDenied(activity, name));
            shadowOf(app).grantPermissions(name);
            assertTrue(name, policy.isGranted(app, name));
        }
    }

    @Test
    public void storageAtTarget33ReadsMediaPermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.getApplicationInfo().targetSdkVersion = 33;
        // At target 33 write storage counts as granted without any grant, and so is never
        // permanently denied.
        assertTrue(policy.isGranted(app, P + "WRITE_EXTERNAL_STORAGE"));
        assertFalse(policy.isPermanentlyDenied(activity, P + "WRITE_EXTERNAL_STORAGE"));

        shadowOf(app).grantPermissions(P + "READ_EXTERNAL_STORAGE", P + "READ_MEDIA_IMAGES", P + "READ_MEDIA_VIDEO");
        // Granting read storage itself is not enough at target 33; all three media permissions
        // must be granted, and AUDIO completes them.
        assertFalse(policy.isGranted(app, P + "READ_EXTERNAL_STORAGE"));
        shadowOf(app).grantPermissions(P + "READ_MEDIA_AUDIO");
        assertTrue(policy.isGranted(app, P + "READ_EXTERNAL_STORAGE"));

        // Rationale: true only while all three are ungranted and without rationale.
        shadowOf(app).denyPermissions(P + "READ_MEDIA_IMAGES", P + "READ_MEDIA_VIDEO", P + "READ_MEDIA_AUDIO");
        assertTrue(policy.isPermanentlyDenied(activity, P + "READ_EXTERNAL_STORAGE"));
        rationale(P + "READ_MEDIA_AUDIO", true);
        assertFalse(policy.isPermanentlyDenied(activity, P + "READ_EXTERNAL_STORAGE"));
    }

    @Test
    public void storageBelowTarget33UsesBaseRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.getApplicationInfo().targetSdkVersion = 32;
        // Below target 33 write storage needs its own grant, and without a rationale it is
        // permanently denied.
        assertFalse(policy.isGranted(app, P + "WRITE_EXTERNAL_STORAGE"));
        assertTrue(policy.isPermanentlyDenied(activity, P + "WRITE_EXTERNAL_STORAGE"));
        shadowOf(app).grantPermissions(P + "READ_EXTERNAL_STORAGE");
        assertTrue(policy.isGranted(app, P + "READ_EXTERNAL_STORAGE"));
        assertFalse(policy.isPermanentlyDenied(activity, P + "READ_EXTERNAL_STORAGE"));
    }

    @Test
    public void requestIntentOpensNotificationOrAppSettings() {
        Intent notifications = policy.getRequestIntent(app, P + "POST_NOTIFICATIONS");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        // The notification intent names the package through `EXTRA_APP_PACKAGE`.
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        Intent camera = policy.getRequestIntent(app, P + "CAMERA");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, camera.getAction());
        // The app details intent names the package through a "package:" data URI instead.
        assertEquals(Uri.parse("package:" + app.getPackageName()), camera.getData());
    }
}
