/*
 * Robolectric tests that drive a 5-second video ad through RewardVideoEndView's show, play end,
 * close, replay, mute, destroy and download taps, checking which end screen is used, which
 * listener calls are made and which reports reach AdReportService. show builds, binds and shows a
 * fresh ad from the given mode flags and reward time plus the skipEnabled field, so those three
 * set each test's path.
 */
package com.vivo.mobilead.unified.base.view.rewardend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AdParams;
import unnamed.AdReportService;
import unnamed.AdRequest;
import unnamed.DensityUtils;
import unnamed.RewardAdListener;
import unnamed.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoEndViewTest {

    /**
     * Fixed URLs so the shadows can match requests to them; VIDEO is registered with the shadow
     * player in setUp.
     */
    private static final String VIDEO = "https://ads.example.com/v.mp4";
    private static final String PAGE = "https://ads.example.com/end.html";

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdRequest ad;
    private RewardVideoEndView view;
    /**
     * Read by show, so a test sets it before calling show; false unless set.
     */
    private boolean skipEnabled;

    @Before
    public void setUp() {
        AdReportService.clear();
        // Gives the shadow player a 5000 ms duration and no preparation delay for VIDEO, so
        // playback can complete within the tests' idle calls.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows a 5 s video ad with these mode flags and reward time, layout type 2. */
    private void show(int modeFlags, int rewardTime) {
        ad = new AdRequest();
        ad.adId = "ad-1";
        ad.positionId = "pos-1";
        ad.video = new VideoInfo();
        ad.video.videoUrl = VIDEO;
        ad.endPageUrl = PAGE;
        ad.appUrl = "https://ads.example.com/app.apk";
        ad.adConfig = new AdRequest.AdConfig();
        ad.adConfig.modeFlags = modeFlags;
        ad.adConfig.rewardTime = rewardTime;
        ad.adConfig.skipEnabled = skipEnabled;
        ad.displayConfig = new AdRequest.DisplayConfig();
        ad.displayConfig.layoutType = 2;
        view = new RewardVideoEndView(activity);
        activity.setContentView(view);
        view.setRewardVideoAdListener(new RewardAdListener() {
            @Override public void onAdShow() { calls.add("show"); }
            @Override public void onAdClick() { calls.add("click"); }
            @Override public void onAdClose() { calls.add("close"); }
            @Override public void onRewardVerify() { calls.add("reward"); }
        });
        view.bindAd(ad, new AdParams(), "req-1", 1280, 720);
        // onShow, then a zero-length idle, runs the work posted at show time, such as the end page
        // load checked later.
        view.onShow();
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due in that span; the shadow
        // player's progress follows this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int count(String event) {
        int n = 0;
        for (AdReportService.Report report : AdReportService.received()) {
            n += report.event.equals(event) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, String> last(String event) {
        List<AdReportService.Report> reports = AdReportService.received();
        // Reverses the list received() returns, so the newest match is found first.
        Collections.reverse(reports);
        for (AdReportService.Report report : reports) {
            if (report.event.equals(event)) {
                return report.fields;
            }
        }
        // Throws instead of returning null, so a missing event fails with its name.
        throw new AssertionError("no " + event);
    }

    @Test
    public void playCompleteSwitchesToWebEndPageAndCloseFinishes() {
        show(3, 0);
        // Flags 3 set showEndCardFlag and videoMode to 1 and load the end page into the web view
        // at show time.
        assertEquals(1, view.showEndCardFlag);
        assertEquals(1, view.videoMode);
        assertEquals(PAGE, shadowOf(view.webView).getLastLoadedUrl());

        idle(5000);
        // Playback reaching its end already completes once; the extra onPlayComplete adds a second
        // video_complete, while the reward and video_playend still count once.
        view.onPlayComplete();
        assertEquals(1, Collections.frequency(calls, "reward"));
        assertEquals(1, count("video_playend"));
        assertEquals(2, count("video_complete"));
        assertEquals("5000", last("video_complete").get("duration"));
        assertTrue(view.useWebEndPage);
        // Switching to the web end page resumes the web view and detaches infoView_ and
        // bottomView_ from the layout.
        assertTrue(shadowOf(view.webView).wasOnResumeCalled());
        assertNull(view.infoView_.getParent());
        assertNull(view.bottomView_.getParent());
        assertEquals(View.VISIBLE, view.downloadButton.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.downloadButton.getLayoutParams();
        assertEquals(DensityUtils.dp2px(activity, 86), params.bottomMargin);

        // After play end with flags 3, close reports end type 2 and scene 7 and finishes the
        // activity.
        view.onClose();
        assertTrue(calls.contains("close"));
        assertEquals("2", last("video_close").get("endType"));
        assertEquals("7", last("video_close").get("closeScene"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeBeforeEndShowsConfirmOrWebPage() {
        skipEnabled = true;
        show(1, 1);
        // Closing before the reward is granted shows the confirm view rather than leaving.
        view.onClose();
        assertEquals(View.VISIBLE, view.videoView.confirmView.getVisibility());
        assertFalse(view.useWebEndPage);

        // Keep watching: the countdown runs on with the video and grants the reward after 1 s.
        view.videoView.confirmView.getChildAt(1).performClick();
        idle(1100);
        // subList from index 1 skips the first recorded call, so the reward is the only call after
        // it.
        assertEquals(Collections.singletonList("reward"), calls.subList(1, calls.size()));

        // Once the reward is granted, close moves to the web end page instead of finishing: no
        // video_close report and no download button in this mode.
        view.onClose();
        assertTrue(view.useWebEndPage);
        assertEquals(View.GONE, view.skipButton.getVisibility());
        assertEquals(0, count("video_close"));
        assertFalse(activity.isFinishing());
        assertNull(view.downloadButton);
    }

    @Test
    public void pageErrorLeavesEndCloseAndReplayToBase() {
        skipEnabled = true;
        show(3, 0);
        // A WebView also finishes a failed load; that must not undo the error.
        shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -2, "offline", PAGE);
        shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, PAGE);
        // Error code -2 yields a web_load report with errorCode 402135.
        assertEquals("402135", last("web_load").get("errorCode"));

        idle(5000);
        // With the page failed, play end falls back to the native end card, attached inside
        // videoView.
        assertFalse(view.useWebEndPage);
        assertSame(view.videoView, view.endCardView_.getParent());
        assertEquals(1, count("video_playend"));
        assertTrue(calls.contains("reward"));

        // Replay detaches the end card, shows skip again and stays off the web page.
        view.onReplay();
        assertNull(view.endCardView_.getParent());
        assertEquals(View.VISIBLE, view.skipButton.getVisibility());
        assertFalse(view.useWebEndPage);

        view.onClose();
        // Closing from the native end card reports scene 1 and finishes.
        assertEquals("1", last("video_close").get("closeScene"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replayMuteAndDestroyOnWebPage() {
        show(1, 0);
        // With flags 1 and no reward time, replay goes to the web end page and takes the skip
        // button out of the view tree.
        view.onReplay();
        assertNull(view.skipButton.getParent());
        assertTrue(view.useWebEndPage);

        // Mute state reaches the page as script; the first toggle sends muted=true, so playback
        // starts unmuted.
        view.toggleMute();
        assertTrue(shadowOf(view.webView).getLastEvaluatedJavascript().contains("muted=true"));
        view.toggleMute();
        assertTrue(shadowOf(view.webView).getLastEvaluatedJavascript().contains("muted=false"));

        view.destroy();
        assertTrue(shadowOf(view.webView).wasDestroyCalled());
    }

    @Test
    public void downloadButtonTapDownloadsOrOpensDeepLink() {
        skipEnabled = true;
        show(3, 0);
        idle(5000);
        assertTrue(view.useWebEndPage);
        assertEquals(View.GONE, view.skipButton.getVisibility());
        // Real down and up events are sent so the button's touch handling sees a position and a
        // press length, not only a click.
        tap(view.downloadButton);
        // A tap on the download button records click scene 2, reports click area 5 and sends one
        // click_track.
        assertEquals(2, ad.clickScene);
        assertEquals("5", last("click").get("clickArea"));
        assertEquals(1, count("click_track"));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a deep link the tap queues a DownloadManager request for appUrl, whose id is
        // kept in downloadTask.
        assertEquals(Uri.parse(ad.appUrl), shadowOf(shadowOf(manager).getRequest(view.downloadTask)).getUri());
        assertTrue(calls.contains("click"));

        ad.deepLink = "adapp://open";
        // Registers an activity for the deep link so it resolves; the next tap opens it instead of
        // downloading and sets downloadTask to -1.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.deepLink));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.app";
        info.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        tap(view.downloadButton);
        assertEquals(-1, view.downloadTask);
        assertEquals("1", last("click").get("deepLink"));
        assertEquals(Uri.parse(ad.deepLink), shadowOf(activity).getNextStartedActivity().getData());

        // With skip on, the close after play end still reports end type "1".
        view.onClose();
        assertEquals("1", last("video_close").get("endType"));
    }

    private static void tap(View target) {
        long now = SystemClock.uptimeMillis();
        // Both events share downTime now; the up comes 50 ms later at (10, 20), and idle(0) runs
        // the click the view posts on release.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 20, 0));
        idle(0);
    }
}
