/*
 * Runs a walk through the library as one Robolectric test, printing each result rather than
 * asserting it: a plain-Java greeting, an image scale factor, a permission check around a grant, a
 * feedback dialog driven by a simulated row tap, and a review prompt fetched from a local game
 * server. Later steps reuse the Activity from the permission step. The review step needs the
 * server URL set and a login done before chances are set and the prompt is requested.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.my.app.sdk.CC2Adapter;
import com.vivo.ad.feedback.FeedbackDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A short tour of the library as a caller uses it. Robolectric plays the Android device; run it
 * with {@code mvn -B -q -Pexample test}.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        // A plain-Java demo call.
        DemoGreeter.printHello(new String[0]);

        // How a 400x200 image is scaled to fit a 100x100 target.
        System.out.println("SCALE_TO_FIT factor: "
                + DownsampleStrategy.SCALE_TO_FIT.getScaleFactor(400, 200, 100, 100));

        // A permission check before and after the user grants the camera.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric starts with no runtime permission granted, so this first check reports the
        // camera as not granted.
        System.out.println("camera granted: "
                + PermissionRequest.hasPermissions(activity, Manifest.permission.CAMERA));
        // The shadow application grants the permission the way a user's consent would, for the
        // check that follows.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.out.println("camera granted after the user allowed it: "
                + PermissionRequest.hasPermissions(activity, Manifest.permission.CAMERA));

        // The feedback dialog for a made-up ad, and the choice the user taps.
        AdRequest ad = new AdRequest();
        ad.title = "Made-up ad";
        ad.feedbackList = new ArrayList<>(Arrays.asList(
                new FeedbackItem("Not interested", "1001", null),
                new FeedbackItem("Seen too often", "3001", null)));
        new FeedbackDialog.Builder(activity).setAdData(ad).setPosId("example-pos")
                .setListener((code, failed) -> System.out.println("feedback " + code + ", failed " + failed))
                .show();
        // The cast relies on the builder's show() having made a FeedbackDialog the most recently
        // shown dialog.
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        System.out.println("feedback dialog showing: " + dialog.isShowing()
                + ", rows: " + dialog.listView.getAdapter().getCount());
        // Taps position 1, the second of the two rows.
        dialog.listView.performItemClick(null, 1, 1);
        // Runs the work posted to the main looper, so the listener and the dismissal have happened
        // before the next print.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad reported: " + ad.getReporter().reported
                + ", dialog showing: " + dialog.isShowing());

        // The review prompt, asked of the game's server (here its stand-in on this machine).
        GameServer server = GameServer.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        Robolectric.buildActivity(AppActivity.class).setup();
        CC2Adapter.wxLoginAction();
        // Comes after the login, whose user SessionHolder now returns.
        server.setChances(SessionHolder.getInstance().getUser(), 3, 1);
        MarkReviewHelper.requestReviewPrompt();
        // The prompt arrives asynchronously, so this polls every 20 ms for up to 5 seconds, idling
        // the main looper each time so posted dialog work can run.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("review prompt showing: "
                + (ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        server.stop();
    }
}
