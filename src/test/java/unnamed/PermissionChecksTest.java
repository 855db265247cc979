/*
 * Tests the `PermissionRequest` grant checks against Robolectric's grant list. The checks cover
 * varargs, list and two-array forms, and activity and application contexts. `isAllGranted` takes
 * no context, so the activity is first registered with `AppContextProvider`. A final check shows
 * the checks apply the API 33 background sensor rule rather than the raw grant, and the
 * special-permission test names settings-screen permissions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PermissionRequestTest.AUDIO;
import static unnamed.PermissionRequestTest.CAMERA;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionChecksTest {

    /**
     * A second grantable permission, so the multi-permission checks have something besides CAMERA
     * to pass or fail.
     */
    private static final String CONTACTS = "android.permission.READ_CONTACTS";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checksFollowTheGrants() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The context-free checks below run only after this activity is registered.
        AppContextProvider.getInstance().setContext(activity);
        assertFalse(PermissionRequest.hasPermissions(app, CAMERA));
        assertFalse(PermissionRequest.isAllGranted(CAMERA));

        shadowOf(app).grantPermissions(CAMERA, CONTACTS);
        assertTrue(PermissionRequest.hasPermissions(app, CAMERA, CONTACTS));
        assertTrue(PermissionRequest.isAllGranted(CAMERA, CONTACTS));
        // One denied entry (AUDIO) makes the whole list fail.
        assertFalse(PermissionRequest.isAllGrantedList(List.of(CAMERA, AUDIO)));
        // Only the denied names come back, in input order.
        assertEquals(List.of(AUDIO), PermissionRequest.listDeniedPermissions(app, CAMERA, AUDIO));
        // Both arrays are scanned in order, so the result is AUDIO from the first and "b", never
        // granted, from the second; granted CAMERA and CONTACTS drop out.
        assertEquals(List.of(AUDIO, "b"), PermissionRequest.getDeniedPermissionsArrays(app,
                new String[] {AUDIO, CAMERA}, new String[] {"b", CONTACTS}));
        assertTrue(PermissionRequest.hasAllPermissions(app, new String[] {CAMERA}, new String[] {CONTACTS}));
        assertTrue(PermissionRequest.hasActivityPermissions(activity, CAMERA));
        // False because AUDIO in the second array is denied, even though CAMERA is granted.
        assertFalse(PermissionRequest.checkActivityPermissions(activity, new String[] {CAMERA}, new String[] {AUDIO}));

        // The checks go through the API 33 rules: background sensors alone is not granted.
        shadowOf(app).grantPermissions("android.permission.BODY_SENSORS_BACKGROUND");
        assertFalse(PermissionRequest.hasPermissions(app, "android.permission.BODY_SENSORS_BACKGROUND"));
    }

    @Test
    public void specialPermissionsAreTheSettingsOnes() {
        assertTrue(PermissionRequest.isSpecialPermission("android.permission.SYSTEM_ALERT_WINDOW"));
        assertTrue(PermissionRequest.isSpecialPermission("android.permission.MANAGE_EXTERNAL_STORAGE"));
        assertFalse(PermissionRequest.isSpecialPermission(CAMERA));
    }
}
