/*
 * Robolectric tests of FeedbackDialog on the tree from ad(): opening sub-lists and going back, the
 * three leaf paths (1001, 1002 and any other code), cases where showing does nothing, and the
 * height cap. Callbacks are logged as strings in calls; reports are read from AdReportService,
 * which setUp clears so each test sees only its own.
 */
package com.vivo.ad.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.view.ReportDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdReportService;
import unnamed.AdRequest;
import unnamed.DimenUtil;
import unnamed.FeedbackAdapter;
import unnamed.FeedbackItem;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private Activity activity;
    /**
     * Gets code:failed from the dialog listener and reason@scene from the ad listener, in call
     * order, so tests compare content and order at once.
     */
    private final List<String> calls = new ArrayList<>();

    /** Top level: 1001, 1002 and "屏蔽" with the children 2001 and 2002. */
    static AdRequest ad() {
        AdRequest ad = new AdRequest();
        ad.title = "ad";
        ad.feedbackList = new ArrayList<>(Arrays.asList(
                new FeedbackItem("不感兴趣", "1001", null),
                new FeedbackItem("举报广告", "1002", new ArrayList<FeedbackItem>()),
                new FeedbackItem("屏蔽", "2000", new ArrayList<>(Arrays.asList(
                        new FeedbackItem("屏蔽此类", "2001", null),
                        new FeedbackItem("屏蔽广告主", "2002", null))))));
        return ad;
    }

    @Before
    public void setUp() {
        // setup brings the activity to the resumed state, so the dialog has a live window to
        // attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdReportService.clear();
    }

    /**
     * Drains the main looper so work posted by show completes, then returns the newest dialog, or
     * null when show did nothing.
     */
    private FeedbackDialog show(AdRequest ad, boolean failed) {
        new FeedbackDialog.Builder(activity).setAdData(ad).setPosId("pos").setFailed(failed)
                .setListener((code, f) -> calls.add(code + ":" + f))
                .setAdListener((reason, scene) -> calls.add(reason + "@" + scene))
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        return (FeedbackDialog) ShadowDialog.getLatestDialog();
    }

    private static int titleColor(FeedbackDialog dialog, int row) {
        // Inflates a fresh row from the adapter rather than reading the list's children, so no
        // layout pass is needed; the title is the row's first child.
        ViewGroup view = (ViewGroup) dialog.adapter.getView(row, null, dialog.listView);
        return ((TextView) view.getChildAt(0)).getCurrentTextColor();
    }

    private static void tap(FeedbackDialog dialog, int row) {
        // A null view is enough for performItemClick to reach the item click listener; draining
        // the looper runs what the click posts.
        dialog.listView.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastReport() {
        List<AdReportService.Report> received = AdReportService.received();
        AdReportService.Report r = received.get(received.size() - 1);
        // Missing fields print as null, so a report without a code reads like "report_dialog_show
        // pos null".
        return r.event + " " + r.fields.get("posId") + " " + r.fields.get("code");
    }

    @Test
    public void showOpensSubListAndBackReturnsToTop() {
        AdRequest ad = ad();
        // Gives 2002 a child, so tapping it opens a third level instead of reporting.
        ad.feedbackList.get(2).children.get(1).children =
                new ArrayList<>(Arrays.asList(new FeedbackItem("原因", "2021", null)));
        FeedbackDialog dialog = show(ad, true);
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.adapter.getCount());
        // At the top level only the list is in the container; opening a sub-list adds a header
        // before it, whose first child is the back control.
        assertEquals(1, dialog.container.getChildCount());
        ViewGroup row = (ViewGroup) dialog.adapter.getView(2, null, dialog.listView);
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
        // With failed set, top-level titles use FAILED_COLOR; sub-level rows use TITLE_COLOR, as
        // checked after going back.
        assertEquals(FeedbackAdapter.FAILED_COLOR, titleColor(dialog, 0));

        // Opens row 2 (code 2000), then its row 1 (2002), which now has a child of its own.
        tap(dialog, 2);
        tap(dialog, 1);
        assertTrue(dialog.isShowing());
        assertEquals(2, dialog.container.getChildCount());
        assertEquals("屏蔽广告主", dialog.titleView.getText().toString());
        assertEquals("2021", dialog.adapter.getItem(0).getCode());

        // The same back view is clicked twice: each click goes up one level, and the header stays
        // attached until the top is reached.
        View back = ((ViewGroup) dialog.container.getChildAt(0)).getChildAt(0);
        back.performClick();
        assertEquals("屏蔽", dialog.titleView.getText().toString());
        assertEquals("2001", dialog.adapter.getItem(0).getCode());
        assertEquals(FeedbackAdapter.TITLE_COLOR, titleColor(dialog, 0));
        back.performClick();
        assertEquals(1, dialog.container.getChildCount());
        assertEquals(3, dialog.adapter.getCount());
        assertEquals(FeedbackAdapter.FAILED_COLOR, titleColor(dialog, 0));
    }

    @Test
    public void leaf1001ToastsReportsClickAndDismisses() {
        FeedbackDialog dialog = show(ad(), false);
        // Code 1001 gives a toast, a feedback_click report with position and code, the listener
        // told failed false, and a closed dialog.
        tap(dialog, 0);
        assertEquals("感谢您的反馈，反馈已上报", ShadowToast.getTextOfLatestToast());
        assertEquals("feedback_click pos 1001", lastReport());
        assertEquals(Arrays.asList("1001:false"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leaf1002OpensReportDialogWhoseChoiceIsReported() {
        FeedbackDialog dialog = show(ad(), false);
        // Code 1002 closes this dialog and opens a ReportDialog, whose show report carries no code
        // field.
        tap(dialog, 1);
        assertFalse(dialog.isShowing());
        assertEquals("report_dialog_show pos null", lastReport());
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        assertEquals(Arrays.asList("1002:false"), calls);

        // reasonList child 1 stands for REASONS[0], so the children are offset by one from the
        // reasons array.
        report.reasonList.getChildAt(1).performClick();
        assertEquals("feedback pos " + ReportDialog.REASONS[0], lastReport());
        // The chosen reason reaches the ad listener with scene 0 after the 1002 callback, and the
        // report dialog closes.
        assertEquals(Arrays.asList("1002:false", ReportDialog.REASONS[0] + "@0"), calls);
        assertFalse(report.isShowing());
    }

    @Test
    public void otherCodeReportsFeedbackAndMarksAdReported() {
        AdRequest ad = ad();
        FeedbackDialog dialog = show(ad, false);
        tap(dialog, 2);
        tap(dialog, 1);
        assertEquals("feedback pos 2002", lastReport());
        // Any other code marks the ad's reporter as reported and passes true as the listener's
        // second argument, unlike 1001.
        assertTrue(ad.getReporter().reported);
        assertEquals(Arrays.asList("2002:true"), calls);
        assertEquals("感谢您的反馈，反馈已上报", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyListOrFinishingActivityShowsNothing() {
        AdRequest ad = ad();
        // Three shows that must each do nothing: an empty list, a null list, then a finishing
        // activity; one null check at the end covers all three, as any dialog shown would be the
        // latest.
        ad.feedbackList = new ArrayList<>();
        show(ad, false);
        ad.feedbackList = null;
        show(ad, false);
        activity.finish();
        show(ad(), false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void listIsCappedByMaxHeight() {
        AdRequest ad = ad();
        // Forty extra rows make the list's natural height larger than the cap.
        for (int i = 0; i < 40; i++) {
            ad.feedbackList.add(new FeedbackItem("item " + i, "3" + i, null));
        }
        FeedbackDialog dialog = show(ad, false);
        // Measured at an exact 320 dp width and a loose 5000 px bound, the container stops at 334
        // dp instead of growing with its rows.
        int width = View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(activity, 320), View.MeasureSpec.EXACTLY);
        dialog.container.measure(width, View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        assertEquals(DimenUtil.dp2px(activity, 334), dialog.container.getMeasuredHeight());
    }
}
