/*
 * Holds only a nested alias interface; the private constructor keeps the class from being
 * instantiated.
 */
package com.vivo.ad.view;

/**
 * Names the feedback panel's listener as FeedbackView knows it.
 */
public final class FeedbackPanel {

    private FeedbackPanel() {
    }

    /** The report dialog's listener under the name FeedbackView uses; it adds nothing. */
    public interface PanelConfig extends ReportDialog.ReportListener {
    }
}
