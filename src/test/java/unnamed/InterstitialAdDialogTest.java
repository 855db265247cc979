/*
 * Builds an InterstitialAdDialog under Robolectric with a video ad, shows it and runs the main
 * looper. It then checks the layout, data binding, click and gesture forwarding, and the reports
 * sent on dismiss. A Recorder listener logs each click or gesture with its trigger source, button
 * type and the clicked view's click area. AdReportService collects reports and is cleared before
 * each test, and ShadowMediaPlayer serves a 5000 ms video so playback positions are predictable.
 * The tests cover portrait and landscape layouts, the calcVideoHeight ratio table, compact and
 * button-only bottom bars, custom close and action widgets, slide and shake interactions, and
 * single reporting on repeated dismiss.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdDialogTest {

    /**
     * Registered with ShadowMediaPlayer in setUp and used by videoAd, so the player finds media
     * info for it.
     */
    private static final String VIDEO = "file:///ads/video.mp4";

    /** Records every click and gesture with the clicked view's area at that moment. */
    static class Recorder implements AdGestureClickListener {
        /**
         * Parallel lists: views[i] is the view behind calls[i].
         */
        final List<String> calls = new ArrayList<>();
        final List<View> views = new ArrayList<>();

        @Override
        public void onAdWidgetClick(View v, int buttonType, int clickX, int clickY, int time,
                                    boolean isContent, AdClickEvent.TriggerType source) {
            views.add(v);
            // The text form "click SOURCE type N area A" is what the tests compare against.
            calls.add("click " + source + " type " + buttonType + " area " + area(v));
        }

        @Override
        public void onAdWidgetGestureClick(View v, int downX, int downY, int upX, int upY, double fromDis,
                                           double toDis, boolean isContent, int buttonType,
                                           AdClickEvent.TriggerType source) {
            views.add(v);
            calls.add("gesture " + source + " type " + buttonType + " area " + area(v));
        }
    }

    /**
     * Views that are not ClickAreaView log "-", so taps on plain views still show in the record.
     */
    static String area(View v) {
        return v instanceof ClickAreaView ? String.valueOf(((ClickAreaView) v).getClickArea()) : "-";
    }

    private Activity activity;
    /**
     * A new test instance per test gives each test an empty recorder.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reports are held statically, so they are cleared before each test.
        AdReportService.clear();
        // MediaInfo(5000, 0) gives a 5000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * The 8-character title and 9-character description exercise truncation; size 51200 and score
     * 4.3 feed the size row and the rating checks.
     */
    private static AdRequest videoAd() {
        AdRequest ad = new AdRequest();
        ad.adId = "ad1";
        ad.video = new VideoInfo();
        ad.video.videoUrl = VIDEO;
        ad.video.width = 1080;
        ad.video.height = 720;
        ad.video.title = "ABCDEFGH";
        ad.video.description = "123456789";
        ad.appInfo = new AppInfo();
        ad.appInfo.name = "Notes";
        ad.appInfo.developer = "Maker Ltd";
        ad.appInfo.versionName = "2.1";
        ad.appInfo.size = 51200;
        ad.appInfo.score = 4.3F;
        return ad;
    }

    /**
     * Idling runs the work queued on the main looper during show, so views are built and laid out
     * before the assertions.
     */
    private InterstitialAdDialog show(AdRequest ad, int adType) {
        InterstitialAdDialog dialog = new InterstitialAdDialog(activity, ad, ad.appInfo, new AdSlotInfo(), "src",
                recorder, null, adType);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private int dp(float dp) {
        return ScreenUtils.dip2px(activity, dp);
    }

    /** Laid out, the content is contentWidth wide and the close control lies inside the window. */
    private static void assertCloseInWindow(InterstitialAdDialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        dialog.closeButton.getLocationInWindow(at);
        // The content container's laid-out width must equal the computed contentWidth.
        assertEquals(dialog.contentWidth, dialog.contentContainer.getWidth());
        assertTrue(dialog.closeButton.getWidth() > 0 && dialog.closeButton.getHeight() > 0);
        assertTrue(at[0] >= 0 && at[0] + dialog.closeButton.getWidth() <= decor.getWidth());
        assertTrue(at[1] >= 0 && at[1] + dialog.closeButton.getHeight() <= decor.getHeight());
    }

    @Test
    public void showBuildsPortraitLayout() {
        AdRequest ad = videoAd();
        InterstitialAdDialog dialog = show(ad, 0);

        assertTrue(dialog.isShowing());
        // The tracker reports this ad as showing until the dialog closes.
        assertTrue(InterstitialTracker.isShowing(ad));
        assertEquals(LinearLayout.VERTICAL, dialog.rootLayout.getOrientation());
        // Portrait stacks the content and then the close container vertically, with no side margin
        // on the content.
        assertEquals(2, dialog.rootLayout.getChildCount());
        assertSame(dialog.closeContainer, dialog.rootLayout.getChildAt(1));
        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams) dialog.closeContainer.getLayoutParams();
        assertEquals(dp(27), closeParams.topMargin);
        assertEquals(0, closeParams.leftMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) dialog.rootLayout.getChildAt(0).getLayoutParams()).leftMargin);
        // Portrait content takes two thirds of the screen width, cast down to an int.
        assertEquals((int) (ScreenUtils.getScreenWidth(activity) * 2.0F / 3.0F), dialog.contentWidth);
        // The video and its mute button sit in the media container, over the bottom bar.
        assertSame(dialog.mediaContainer, dialog.videoView.getParent());
        assertSame(dialog.mediaContainer, dialog.videoView.getMuteView().getParent());
        // At the default SDK (35, restored after each override) the video height is contentWidth *
        // 800 / 780.
        assertEquals(dialog.contentWidth * 800 / 780, dialog.videoView.getLayoutParams().height);
        assertCloseInWindow(dialog);
        assertSame(dialog.contentContainer, dialog.bottomLayout.getParent());
        assertNotNull(dialog.iconView);
        assertNotNull(dialog.closeButton.getBackground());
        // A plain ad with adType 0 builds neither the shake view nor the interaction helper.
        assertNull(dialog.shakeView);
        assertNull(dialog.interactionHelper);

        // Clicking close dismisses the dialog and removes the ad from the tracker.
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(InterstitialTracker.isShowing(ad));
    }

    @Test
    @Config(qualifiers = "land")
    public void showBuildsLandscapeLayout() {
        AdRequest ad = videoAd();
        InterstitialAdDialog dialog = show(ad, 0);

        // Landscape places the close container beside the content instead of below it.
        assertEquals(LinearLayout.HORIZONTAL, dialog.rootLayout.getOrientation());
        assertSame(dialog.closeContainer, dialog.rootLayout.getChildAt(1));
        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams) dialog.closeContainer.getLayoutParams();
        // Side by side, the gap becomes a 16dp left margin with no top margin, and the button
        // itself drops 20dp.
        assertEquals(dp(16), closeParams.leftMargin);
        assertEquals(0, closeParams.topMargin);
        assertEquals(dp(20), ((ViewGroup.MarginLayoutParams) dialog.closeButton.getLayoutParams()).topMargin);
        // The content is pushed in by 49dp from the left.
        assertEquals(ScreenUtils.dp2px(activity, 49),
                ((ViewGroup.MarginLayoutParams) dialog.rootLayout.getChildAt(0).getLayoutParams()).leftMargin);
        // Landscape sizes the content from two thirds of the screen height.
        assertEquals((int) (ScreenUtils.getScreenHeight(activity) * 2.0F / 3.0F), dialog.contentWidth);
        assertCloseInWindow(dialog);

        // A tall 720x1080 video is not stretched in landscape.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            dialog.contentWidth = 780;
            // At contentWidth 780 on SDK 29, the landscape dialog gives a 720x1080 video 800,
            // where the portrait case below gives 1386.
            assertEquals(800, dialog.calcVideoHeight(video(720, 1080)));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    private static VideoInfo video(int width, int height) {
        VideoInfo video = new VideoInfo();
        video.width = width;
        video.height = height;
        return video;
    }

    @Test
    public void calcVideoHeightFollowsSizeAndRatio() {
        // Built but never shown, so contentWidth is still 0.
        InterstitialAdDialog dialog = new InterstitialAdDialog(activity, videoAd(), null, null, "src", null, null, 0);
        // With contentWidth 0 the height comes out 0.
        assertEquals(0, dialog.calcVideoHeight(video(1080, 720)));
        dialog.contentWidth = 780;
        // A null video gives 0 even once a width is set.
        assertEquals(0, dialog.calcVideoHeight(null));
        // From Android 11 on every video gets 800/780.
        assertEquals(800, dialog.calcVideoHeight(video(1080, 720)));

        // On SDK 29, 438 is 780 * 9 / 16 and 1386 is 780 * 16 / 9, both rounded down; wide sizes
        // and a zero width expect 438, tall videos narrower than 780 expect 1386, and widths from
        // 780 up expect 800.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertEquals(438, dialog.calcVideoHeight(video(1080, 720)));
            assertEquals(1386, dialog.calcVideoHeight(video(720, 1080)));
            assertEquals(438, dialog.calcVideoHeight(video(1920, 1080)));
            assertEquals(438, dialog.calcVideoHeight(video(0, 500)));
            assertEquals(1386, dialog.calcVideoHeight(video(540, 960)));
            assertEquals(1386, dialog.calcVideoHeight(video(760, 1000)));
            assertEquals(800, dialog.calcVideoHeight(video(780, 1000)));
            assertEquals(800, dialog.calcVideoHeight(video(1000, 1000)));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void bindDataTruncatesClampsAndWritesAppRows() {
        InterstitialAdDialog dialog = show(videoAd(), 0);
        // The title keeps 5 characters and the description 8, each followed by "...".
        assertEquals("ABCDE...", dialog.titleView.getText().toString());
        assertEquals("12345678...", dialog.descView.getText().toString());
        // With a description present, no rating view is created.
        assertNull(dialog.ratingView);
        // The app rows replace title and description.
        assertEquals(View.GONE, dialog.titleView.getVisibility());
        assertEquals(View.GONE, dialog.descView.getVisibility());
        assertEquals("Notes", dialog.nameView.getText().toString());
        assertEquals("Maker Ltd", dialog.companyView.getText().toString());
        // The version gets a "V" prefix.
        assertEquals("V2.1", dialog.versionView.getText().toString());
        // 51200 / 1024 = 50 gives 50MB; below, 1500 / 1024 (about 1.46) shows as 1MB.
        assertEquals("50MB", dialog.sizeView.getText().toString());
        dialog.adRequest.appInfo.size = 1500;
        // bindData can run again on a shown dialog and refreshes the rows from adRequest.
        dialog.bindData();
        assertEquals("1MB", dialog.sizeView.getText().toString());

        // Without a description the rating shows, clamped to [4, 5].
        AdRequest ad = videoAd();
        ad.video.description = null;
        ad.appInfo.developer = null;
        dialog = show(ad, 0);
        // With the description and the developer both null, neither the description view nor the
        // app rows exist.
        assertNull(dialog.descView);
        assertNull(dialog.nameView);
        assertEquals(4.3F, dialog.ratingView.getRating(), 0.001F);
        // Pairs of score and shown rating: 3.2 rises to 4 and 5.6 falls to 5.
        float[][] cases = {{3.2F, 4.0F}, {5.6F, 5.0F}};
        for (float[] c : cases) {
            ad.appInfo.score = c[0];
            dialog.bindData();
            assertEquals(c[1], dialog.ratingView.getRating(), 0.001F);
        }
        ad.appInfo = null;
        ad.video.title = null;
        dialog.bindData();
        // With no appInfo the rating falls back to 4.0, and a null title shows as empty text.
        assertEquals(4.0F, dialog.ratingView.getRating(), 0.001F);
        assertEquals("", dialog.titleView.getText().toString());
    }

    @Test
    public void compactLayoutShowsOnlyTheCentredAction() {
        AdRequest ad = videoAd();
        ad.compactLayout = true;
        InterstitialAdDialog dialog = show(ad, 0);
        assertNull(dialog.iconView);
        assertNull(dialog.titleView);
        assertNull(dialog.ratingView);
        // Compact mode leaves the bottom bar with only the action container, centred, and the
        // action view alone inside it.
        assertEquals(1, dialog.bottomLayout.getChildCount());
        ViewGroup actionContainer = (ViewGroup) dialog.bottomLayout.getChildAt(0);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) actionContainer.getLayoutParams())
                .getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, actionContainer.getChildCount());
        assertSame(dialog.actionView, actionContainer.getChildAt(0));
        // The action text defaults to "Download".
        assertEquals("Download", dialog.actionView.getText().toString());
        // The centred action is at least 200dp wide.
        assertEquals(dp(200), dialog.actionView.getMinWidth());

        // A custom action widget takes the action clicks; the action view has none left.
        ad = videoAd();
        ad.compactLayout = false;
        // A button-only layout with a custom action widget config, not the compact mode above.
        ad.buttonOnlyLayout = true;
        ad.actionWidgetConfig = new WidgetConfig();
        ad.actionWidgetConfig.customWidget = true;
        ad.actionWidgetConfig.text = "Open";
        dialog = show(ad, 0);
        actionContainer = (ViewGroup) dialog.bottomLayout.getChildAt(0);
        // The custom widget sits beside the action view in the same container.
        assertEquals(2, actionContainer.getChildCount());
        assertEquals("Open", dialog.actionView.getText().toString());
        assertFalse(dialog.actionView.hasOnClickListeners());
        // The widget, the second child, reports button type 2 and area 3, as the action view does.
        actionContainer.getChildAt(1).performClick();
        assertEquals(List.of("click CLICK type 2 area 3"), recorder.calls);
    }

    @Test
    public void customCloseWidgetTakesTheCloseClicks() {
        AdRequest ad = videoAd();
        ad.closeWidgetConfig = new WidgetConfig();
        ad.closeWidgetConfig.customWidget = true;
        ad.closeWidgetConfig.width = 40;
        InterstitialAdDialog dialog = show(ad, 0);
        // A custom width of 40 becomes 40dp; the height is 33dp even though the config sets none.
        assertEquals(dp(40), dialog.closeButton.getLayoutParams().width);
        assertEquals(dp(33), dialog.closeButton.getLayoutParams().height);
        // The close button loses its listener; the custom widget, placed in the close container,
        // closes the dialog instead.
        assertFalse(dialog.closeButton.hasOnClickListeners());
        assertSame(dialog.closeContainer, dialog.closeWidget.getParent());
        // A second initCloseButton call must not add another widget: the container still holds two
        // children.
        dialog.initCloseButton(ad);
        assertEquals(2, dialog.closeContainer.getChildCount());

        dialog.closeWidget.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionClickReportsArea3AndDismissReportsClickType14() {
        InterstitialAdDialog dialog = show(videoAd(), 0);
        // page1 becomes the page id carried by the close report below.
        dialog.loadVideo("page1", "src");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.videoView.Oo());
        // The area is set to 0 before the click, yet the record shows area 3, so the action click
        // sets its own area before forwarding.
        dialog.actionView.setClickArea(0);
        dialog.actionView.performClick();
        assertEquals(List.of("click CLICK type 2 area 3"), recorder.calls);
        assertSame(dialog.actionView, recorder.views.get(0));
        // The icon reports button type 1 and area 4.
        dialog.iconView.performClick();
        assertEquals("click CLICK type 1 area 4", recorder.calls.get(1));

        // Advancing 1200 ms of playback makes the close report's position 1200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        dialog.dismiss();
        List<AdReportService.Report> reports = AdReportService.received();
        // Dismiss sends three reports in order: interaction distance, video close and playback
        // stop; the video view is then released to null.
        assertEquals(3, reports.size());
        assertEquals("interaction_distance", reports.get(0).event);
        assertEquals("video_close", reports.get(1).event);
        assertEquals("14", reports.get(1).fields.get("clickType"));
        assertEquals("1200", reports.get(1).fields.get("position"));
        assertEquals("page1", reports.get(1).fields.get("pageId"));
        assertEquals("video_play_stop", reports.get(2).event);
        assertNull(dialog.videoView);

        // Closing while the video plays is a plain close again.
        AdReportService.clear();
        dialog = show(videoAd(), 0);
        dialog.loadVideo("page2", "src");
        shadowOf(Looper.getMainLooper()).idle();
        // The action is clicked, then close is clicked with no playback advance; the second
        // report's clickType is 7.
        dialog.actionView.performClick();
        dialog.closeButton.performClick();
        assertEquals("7", AdReportService.received().get(1).fields.get("clickType"));
    }

    @Test
    public void slideAndShakeReachTheGestureListener() {
        AdRequest ad = videoAd();
        ad.interactionSetting = new InteractionSetting();
        ad.interactionSetting.interactionType = InteractionSetting.INTERACTION_SLIDE;
        // adType 1 with the slide interaction adds a hint view aligned to the bottom of the video.
        InterstitialAdDialog dialog = show(ad, 1);
        View hint = dialog.interactionHelper.getInteractionView();
        assertEquals(dialog.videoView.getId(),
                ((RelativeLayout.LayoutParams) hint.getLayoutParams()).getRules()[RelativeLayout.ALIGN_BOTTOM]);
        // A short move is no slide but a tap on the hint.
        slide(hint, 60, 40);
        // Idles so work queued by the tap runs before the record is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // From y 60 to 40 is a 20 px move, which registers as a plain click with button type 7 on
        // a view without a click area.
        assertEquals(List.of("click CLICK type 7 area -"), recorder.calls);
        // From y 60 to 10 is a 50 px move, a slide reported from the video view; getDistance keeps
        // that 50.
        slide(hint, 60, 10);
        assertEquals("gesture SLIDE type 2 area 9", recorder.calls.get(1));
        assertSame(dialog.videoView, recorder.views.get(1));
        assertEquals(50.0, dialog.interactionHelper.getDistance(), 0.001);

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ad = videoAd();
        ad.interactionSetting = new InteractionSetting();
        ad.interactionSetting.interactionType = InteractionSetting.INTERACTION_SHAKE;
        ad.interactionSetting.shakeConfig = new ShakeConfig();
        ad.interactionSetting.shakeConfig.distanceThreshold = 12.0F;
        dialog = show(ad, 1);
        // With shake on adType 1, the overlay at index 2 of the media container is as tall as the
        // video.
        int videoHeight = dialog.videoView.getLayoutParams().height;
        assertEquals(videoHeight, dialog.mediaContainer.getChildAt(2).getLayoutParams().height);
        recorder.calls.clear();
        recorder.views.clear();
        // The first reading is the baseline; a step of 10 on x stays under the threshold of 12 and
        // fires nothing.
        shake(sensors, accelerometer, 0, 0, 9.8F);
        shake(sensors, accelerometer, 10, 0, 9.8F);
        assertTrue(recorder.calls.isEmpty());
        // This reading is 12 away on y and about 15.6 from the baseline, and fires exactly one
        // shake gesture.
        shake(sensors, accelerometer, 10, 12, 9.8F);
        assertEquals(List.of("gesture SHAKE type 3 area 9"), recorder.calls);
        // The shake is reported from the action view with button type 3 and area 9.
        assertSame(dialog.actionView, recorder.views.get(0));
    }

    private static void slide(View view, float fromY, float toY) {
        // Down and up come 100 ms apart at x 5, so only the vertical distance varies between
        // calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    private static void shake(SensorManager sensors, Sensor sensor, float x, float y, float z) {
        // Delivers one accelerometer reading to every registered listener.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void dismissReportsOnceAndReleasesTheTracker() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        AdRequest ad = videoAd();
        ad.interactionSetting = new InteractionSetting();
        // shakeEnabled on a plain adType 0 ad sets no interaction type.
        ad.interactionSetting.shakeEnabled = true;
        InterstitialAdDialog dialog = show(ad, 0);
        dialog.loadVideo("page1", "src");
        shadowOf(Looper.getMainLooper()).idle();
        // The shake mask's shake is forwarded as from the action view; its distance is reported.
        shake(sensors, accelerometer, 0, 0, 9.8F);
        // From (0, 0) to (6, 8) is a distance of 10, which the dismiss report later carries as
        // "10.0".
        shake(sensors, accelerometer, 6, 8, 9.8F);
        assertEquals(List.of("gesture SHAKE type 7 area 3"), recorder.calls);
        assertSame(dialog.actionView, recorder.views.get(0));

        // Idling 6000 ms runs the 5000 ms video to its end, so the close report is a completed
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertTrue(dialog.videoView.OO〇8());
        dialog.dismiss();
        // The second dismiss adds nothing: only two reports arrive, and the ad leaves the tracker.
        dialog.dismiss();
        List<AdReportService.Report> reports = AdReportService.received();
        assertEquals(2, reports.size());
        assertEquals("10.0", reports.get(0).fields.get("distance"));
        assertEquals("video_completed_close", reports.get(1).event);
        assertFalse(InterstitialTracker.isShowing(ad));

        // A video that failed to load sends no close report.
        AdReportService.clear();
        ad = videoAd();
        ad.video.videoUrl = "file:///ads/missing.mp4";
        // ShadowMediaPlayer throws this IOException when the URL is set as the data source, so
        // playback never starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(ad.video.videoUrl), new java.io.IOException("gone"));
        dialog = show(ad, 0);
        dialog.loadVideo("page3", "src");
        // Dismissed without idling; the interaction_distance report is still sent, as in every
        // dismiss above, but no close report is.
        dialog.dismiss();
        assertEquals(1, AdReportService.received().size());
        assertEquals("interaction_distance", AdReportService.received().get(0).event);
    }
}
