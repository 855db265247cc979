/*
 * Robolectric tests of FeedbackView: a static indicator built from key, title and description; a
 * bound indicator that opens a FeedbackDialog on tap, flips its arrow colour while the dialog is
 * up and forwards show, dismiss, callback and reason events in order; and ads for which a tap
 * opens nothing. Ads come from FeedbackDialogTest.ad(), so its item order decides which rows the
 * taps hit.
 */
package com.vivo.ad.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.view.IndicatorView;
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

import unnamed.AdMaterial;
import unnamed.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class FeedbackViewTest {
    /**
     * Top-left pixel colours of the arrow bitmap while the dialog is shown and after it is
     * dismissed.
     */
    private static final int ARROW_UP = 0xff2ea043;
    private static final int ARROW_DOWN = 0xffd03a2f;
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FeedbackDialog tap(FeedbackView view) {
        // Runs the main looper a second ahead before tapping and drains it after; returns the
        // newest dialog, or null when the tap opened none.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.indicatorView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FeedbackDialog) ShadowDialog.getLatestDialog();
    }

    private static int arrow(FeedbackView view) {
        return ((BitmapDrawable) view.indicatorView.arrowView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void buildAddsPlainIndicator() {
        // Without an ad the builder gives a static label: no arrow and no click listener.
        FeedbackView view = new FeedbackView.FeedbackViewBuilder(activity, "key", "广告", "desc").build();
        assertEquals(1, view.getChildCount());
        IndicatorView indicator = (IndicatorView) view.getChildAt(0);
        assertEquals("广告", indicator.titleView.getText().toString());
        assertEquals("desc", indicator.descView.getText().toString());
        assertEquals(View.GONE, indicator.arrowView.getVisibility());
        assertFalse(indicator.hasOnClickListeners());
    }

    @Test
    public void tapOpensDialogAndTracksArrowListenersAndExpanded() {
        AdRequest ad = FeedbackDialogTest.ad();
        ad.title = "广告";
        // Each hook appends a tag to calls, so the final list records their order over the
        // dialog's life.
        FeedbackView view = new FeedbackView.FeedbackViewBuilder(activity, ad, "src")
                .setCallback((code, expanded) -> calls.add(code + ":" + expanded))
                .setShowListener(d -> calls.add("show"))
                .setDismissListener(d -> calls.add("dismiss"))
                .setPanelConfig((reason, scene) -> calls.add(reason))
                .buildAndBind();
        assertEquals(1, view.getChildCount());
        assertSame(view.indicatorView, view.getChildAt(0));
        assertEquals("广告", view.indicatorView.titleView.getText().toString());
        assertEquals(View.VISIBLE, view.indicatorView.arrowView.getVisibility());

        FeedbackDialog dialog = tap(view);
        assertTrue(dialog.isShowing());
        assertEquals("src", dialog.posId);
        assertFalse(dialog.failed);
        // While the dialog is up the arrow shows ARROW_UP and shown is true; dismissal turns both
        // back.
        assertEquals(ARROW_UP, arrow(view));
        assertTrue(view.shown);
        // Row 2 only opens the code 2000 sub-list, so the dialog stays up until the tap on its row
        // 0.
        dialog.listView.performItemClick(null, 2, 2);
        dialog.listView.performItemClick(null, 0, 0); // 2001: feedback, reports expanded
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ARROW_DOWN, arrow(view));
        assertFalse(view.shown);
        // The callback runs between show and dismiss, and expanded stays set after the dialog
        // closes.
        assertEquals(Arrays.asList("show", "2001:true", "dismiss"), calls);
        assertTrue(view.expanded);

        calls.clear();
        // After an expanded report, the next dialog opens with failed set.
        dialog = tap(view);
        assertTrue(dialog.failed);
        dialog.listView.performItemClick(null, 1, 1); // 1002: failed false, expanded stays true
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.expanded);
        ((ReportDialog) ShadowDialog.getLatestDialog()).choose("其他问题");
        // choose picks a reason by its text, and the reason reaches the panel hook after the
        // dismiss.
        assertEquals(Arrays.asList("show", "1002:true", "dismiss", "其他问题"), calls);

        // reset returns the indicator to empty text, no arrow and no clicks.
        view.reset();
        assertEquals(View.GONE, view.indicatorView.arrowView.getVisibility());
        assertEquals("", view.indicatorView.titleView.getText().toString());
        assertFalse(view.indicatorView.isClickable());
    }

    @Test
    public void withoutFeedbackItemsTapDoesNothing() {
        AdRequest empty = FeedbackDialogTest.ad();
        empty.feedbackList = new ArrayList<>();
        // Two ads that must open nothing: one with no feedback items, and one whose material has a
        // video URL even though its feedback list is full.
        AdRequest withMaterial = FeedbackDialogTest.ad();
        withMaterial.material = new AdMaterial();
        withMaterial.material.videoUrl = "v.mp4";
        for (AdRequest ad : Arrays.asList(empty, withMaterial)) {
            FeedbackView view = new FeedbackView.FeedbackViewBuilder(activity, ad, "src").buildAndBind();
            assertEquals(View.GONE, view.indicatorView.arrowView.getVisibility());
            tap(view);
            // No dialog exists after either tap, and the view keeps no ad item.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(view.adItem);
        }
    }
}
