/*
 * Builds a rounded white column in code: a header row, then one clickable row per entry of
 * REASONS, in array order. A tap goes through choose, which reports first, then notifies the
 * listener with the scene saved by show(int), then dismisses. A dialog shown through plain show()
 * keeps the scene from the last show(int), or 0 if there was none.
 */
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdReporter;
import unnamed.AdRequest;
import unnamed.DimenUtil;

/**
 * Lets the user report an ad for one of a fixed set of reasons. The chosen reason is reported as
 * feedback on the ad, passed to the ReportListener, and the dialog closes.
 */
public class ReportDialog extends Dialog {
    /**
     * Shown as row labels and passed unchanged as the reason to AdReporter and to the listener.
     */
    public static final String[] REASONS = {"虚假欺诈", "色情低俗", "违法违规", "诱导点击", "其他问题"};

    public final AdRequest ad;
    public final String posId;
    public ReportListener listener;
    /** Where the dialog was opened from, as given to show(int). */
    public int scene;
    public LinearLayout reasonList;

    public ReportDialog(Context context, AdRequest ad, String posId) {
        super(context);
        this.ad = ad;
        this.posId = posId;
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DimenUtil.dp2px(context, 10));
        reasonList = new LinearLayout(context);
        reasonList.setOrientation(LinearLayout.VERTICAL);
        reasonList.setBackground(background);
        // The header row gets no click listener, so only reason rows react to taps.
        reasonList.addView(row(context, "举报", 16f));
        for (final String reason : REASONS) {
            TextView row = row(context, reason, 15f);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures its own loop value, so every row reports its own
                    // reason.
                    choose(reason);
                }
            });
            reasonList.addView(row);
        }
        // A fixed 320dp width; the height follows the rows.
        setContentView(reasonList, new ViewGroup.LayoutParams(DimenUtil.dp2px(context, 320),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView row(Context context, String text, float textSize) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DimenUtil.dp2px(context, 14);
        row.setPadding(DimenUtil.dp2px(context, 20.33f), padding, padding, padding);
        return row;
    }

    public void setReportListener(ReportListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog, opened from the given scene (0 = the feedback dialog). */
    public void show(int scene) {
        this.scene = scene;
        show();
    }

    public final void choose(String reason) {
        AdReporter.reportFeedback(ad, reason, posId);
        if (listener != null) {
            // The listener is optional; with none set the report still goes out and the dialog
            // still closes.
            listener.onReport(reason, scene);
        }
        dismiss();
    }

    public interface ReportListener {

        /** The user reported the ad for reason in a dialog opened from scene. */
        void onReport(String reason, int scene);
    }
}
