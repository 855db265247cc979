/*
 * Tests the review prompt against a local game server that `setUp` starts, with `ApiClient`
 * pointed at it through a system property, an `AppActivity` built and user "u1" in session.
 * `settle` runs an action, waits for the threads it spawned, then drains the main looper, so
 * dialogs posted back from background requests exist before the assertions. The prompt appears
 * only when the server grants a chance. Its positive button submits, and a thanks dialog follows
 * only on a code 0 reply. Its other buttons drive the login and store path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.my.sdk.favorable.comment.CommentGuide;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MarkReviewHelperTest {
    /**
     * A fresh server is started for each test and stopped in `tearDown`, so chance counts never
     * leak between tests.
     */
    private GameServer server;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        // Requests go wherever this property points; `tearDown` clears it so a later test does not
        // inherit this server's or the fake server's address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SessionHolder.getInstance().setUser("u1");
        // `loggedIn` is static and outlives a test, so it is reset here before
        // `loginFromPromptThenReviewOpensStore` checks that it flips.
        CommentGuide.loggedIn = false;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /** Runs the action on the main looper, waits for the threads it started, runs their posts. */
    private static void settle(Runnable action) throws InterruptedException {
        // The snapshot lets the loop below join only threads the action started, not ones that
        // already existed.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default "Thread-" name are joined; other new threads, such
            // as an HTTP server's workers, are left running.
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                // The ten second cap makes a hung request fail the assertions that follow instead
                // of blocking the test forever.
                t.join(10_000);
            }
        }
        // This second idle runs the posts the joined threads queued on the main looper, such as
        // showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `getLatestAlertDialog` keeps returning an earlier dialog when no new one is shown. A null
     * result therefore only proves "no prompt" while no dialog has appeared yet in the test.
     */
    private static AlertDialog request() throws InterruptedException {
        settle(MarkReviewHelper::requestReviewPrompt);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void confirmSubmitsAndThanksOnlyOnCodeZero() throws Exception {
        server.setChances("u1", 2, 0);
        AlertDialog prompt = request();
        assertTrue(prompt.isShowing());
        // The dialog's context wraps the running activity, so the prompt is built on the current
        // activity rather than the application.
        assertSame(activity, ((ContextWrapper) prompt.getContext()).getBaseContext());

        settle(() -> prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, thanks);
        assertTrue(thanks.isShowing());
        // The server recorded exactly one submit for u1 from the positive click.
        assertEquals(1, server.count("u1"));

        // The chance is used up elsewhere while the second prompt is open: the submit gets a
        // non-zero code and no thanks dialog follows.
        AlertDialog second = request();
        assertNotSame(thanks, second);
        server.setChances("u1", 2, 2);
        settle(() -> second.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        // The latest dialog is still the second prompt, which shows that no thanks dialog was
        // created.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noPromptWithoutChanceOrOnBadReply() throws Exception {
        // With both values equal the server grants no chance, so no dialog is ever shown.
        server.setChances("u1", 1, 1);
        assertNull(request());

        AtomicInteger hits = new AtomicInteger();
        // One-element arrays let the handler lambda read a reply and status that the test changes
        // between requests.
        String[] reply = new String[1];
        int[] status = {200};
        // Port 0 binds a free loopback port, which is read back below to build the base URL.
        HttpServer fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fake.createContext("/", ex -> {
            hits.incrementAndGet();
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status[0], body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fake.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost:" + fake.getAddress().getPort());
        try {
            // A non-JSON body, a code 0 reply lacking Total, and a code 1 reply. Each must leave
            // no dialog.
            String[] bad = {"<html>busy</html>", "{\"code\":0,\"data\":{\"HasChance\":true,\"Count\":0}}",
                    "{\"code\":1,\"data\":{\"HasChance\":true,\"Total\":1,\"Count\":0}}"};
            for (String body : bad) {
                reply[0] = body;
                assertNull(body, request());
            }
            reply[0] = "{\"code\":0,\"data\":{\"HasChance\":true,\"Total\":1,\"Count\":0}}";
            status[0] = 500; // an HTTP error comes back as the response's error
            assertNull(request());
            // Four hits: three bad bodies plus the 500 reply, so every case really reached the
            // server.
            assertEquals(4, hits.get());

            status[0] = 200;
            SessionHolder.getInstance().setUser(null);
            assertNull(request());
            assertEquals("nothing is requested without a user", 4, hits.get());
        } finally {
            fake.stop(0);
        }
    }

    @Test
    public void loginFromPromptThenReviewOpensStore() throws Exception {
        server.setChances("u1", 1, 0);
        AlertDialog prompt = request();
        SessionHolder.getInstance().setUser(null); // the session ends while the prompt is open

        // With no user, the first Rate tap leaves `loggedIn` false; the activity it starts is
        // drained below.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(CommentGuide.loggedIn);
        // The negative button puts a user back in the session.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(SessionHolder.getInstance().getUser());
        // With a user present, Rate now marks `loggedIn` and leads to the store.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue(CommentGuide.loggedIn);

        shadowOf(activity).getNextStartedActivity(); // from the first Rate tap
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market URI built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
