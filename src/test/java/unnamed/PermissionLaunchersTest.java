/*
 * Tests how the `PermissionRequest` launchers pick a target and an intent. Activities, attached
 * native fragments and contexts that wrap an activity start a settings screen for result with
 * `REQUEST_CODE`. The notification permission opens the notification settings, and an application
 * context starts in a new task. Fragments never attached do nothing. The callback variants run a
 * builder flow: granted permissions are reported straight to the recorder, and missing ones start
 * a runtime permission request. Empty lists on the fragment paths and the callback path open the
 * settings screen without a result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PermissionRequestTest.AUDIO;
import static unnamed.PermissionRequestTest.CAMERA;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionLaunchersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and started-intent
     * queue.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * `commitNow` attaches the fragment at once, so its launches land on `activity`'s shadow.
     */
    private android.app.Fragment nativeFragment() {
        android.app.Fragment fragment = new android.app.Fragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "native").commitNow();
        return fragment;
    }

    private Fragment fragment() {
        // An androidx fragment needs a `FragmentActivity` host; each call builds a separate host,
        // read back through `requireActivity`.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "x").commitNow();
        return fragment;
    }

    private static void assertForResult(String action, IntentForResult started) {
        assertEquals(action, started.intent.getAction());
        // Every for-result launch must carry the shared `REQUEST_CODE`.
        assertEquals(PermissionRequest.REQUEST_CODE, started.requestCode);
    }

    @Test
    public void listsStartThePermissionIntentForResult() {
        PermissionRequest.requestActivityVarargs(activity, CAMERA, AUDIO);
        assertForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult());
        // The notification permission goes to the app notification settings rather than app
        // details.
        PermissionRequest.requestNativeFragment(nativeFragment(), "android.permission.POST_NOTIFICATIONS");
        assertForResult(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult());
        // A context that wraps an activity requests through that activity.
        PermissionRequest.requestContext(new ContextWrapper(activity), CAMERA);
        assertForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult());

        Fragment fragment = fragment();
        PermissionRequest.requestFragmentArrays(fragment, new String[] {CAMERA}, new String[] {AUDIO});
        // androidx hands the fragment's code to its result registry, which picks the activity's code.
        IntentForResult started = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        // Only the action is checked here, because the request code the activity sees comes from
        // the registry, not `REQUEST_CODE`.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
    }

    @Test
    public void emptyListsOpenTheSettingsScreen() {
        // A native fragment with no permissions starts the settings screen as a plain start, not
        // for result.
        PermissionRequest.requestForFragment(nativeFragment());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The activity path has no empty check: the settings screen comes for result.
        PermissionRequest.requestActivityDefault(activity);
        assertForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult());
        Fragment fragment = fragment();
        // The androidx fragment with no permissions behaves like the native one: a plain start on
        // its host.
        PermissionRequest.requestFragmentDefault(fragment);
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
    }

    @Test
    public void plainContextStartsInNewTask() {
        PermissionRequest.requestContextArrays(app, new String[] {CAMERA});
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // Starting an activity from a non-activity context needs `FLAG_ACTIVITY_NEW_TASK`, so the
        // launcher sets it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void detachedFragmentsDoNothing() {
        PermissionRequestTest.Recorder recorder = new PermissionRequestTest.Recorder();
        // None of these fragments is attached, so each call returns without starting anything or
        // calling back.
        PermissionRequest.requestFragmentPermissions(new Fragment(), CAMERA);
        PermissionRequest.requestNativeFragmentArrays(new android.app.Fragment(), new String[] {CAMERA});
        PermissionRequest.requestFragmentSingle(new Fragment(), CAMERA, recorder);
        PermissionRequest.requestNativeFragmentCallback(new android.app.Fragment(), new String[0], recorder);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void callbackRequestsRunTheBuilderFlow() {
        PermissionRequestTest.Recorder recorder = new PermissionRequestTest.Recorder();
        shadowOf(app).grantPermissions(CAMERA);
        PermissionRequest.requestActivitySingle(activity, CAMERA, recorder);
        PermissionRequest.requestNativeFragmentSingle(nativeFragment(), CAMERA, recorder);
        // Already-granted permissions are reported straight to the callback with all=true, once
        // per call.
        assertEquals(List.of("granted [" + CAMERA + "] all=true", "granted [" + CAMERA + "] all=true"), recorder.events);
        // Nothing was launched, because nothing was missing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Missing permissions go to a real runtime request.
        Fragment fragment = fragment();
        PermissionRequest.requestFragmentCallback(fragment, new String[] {CAMERA, AUDIO}, recorder);
        IntentForResult request = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        // No new event yet: the runtime request reports only when its result returns.
        assertEquals(2, recorder.events.size());
    }

    @Test
    public void emptyCallbackRequestOpensSettings() {
        PermissionRequestTest.Recorder recorder = new PermissionRequestTest.Recorder();
        // An empty array on the callback path opens settings with a plain start and never reaches
        // the callback.
        PermissionRequest.requestActivityArrayCallback(activity, new String[0], recorder);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(recorder.events.isEmpty());
    }
}
