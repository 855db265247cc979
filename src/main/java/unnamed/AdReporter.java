/*
 * Each of the four public methods picks an event name and passes a field map built by fields to
 * AdReportService.send. Nothing is returned or retried here. Every event carries the ad's title
 * and its reported flag, and adds posId and code only when they are given.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Composes the feedback and ad-mark reports from the ad's data and sends them to the ad service's
 * report endpoint (AdReportService).
 */
public final class AdReporter {
    public static final String EVENT_SHOW = "report_dialog_show";
    public static final String EVENT_CLICK = "feedback_click";
    public static final String EVENT_FEEDBACK = "feedback";
    public static final String EVENT_EXPOSE = "ad_mark_expose";

    private AdReporter() {
    }

    /** The report dialog is about to show for the ad at posId. */
    public static void reportShow(AdRequest ad, String posId) {
        // Needs a non-null ad, because fields reads its title and its ReportState.
        AdReportService.send(EVENT_SHOW, fields(ad, posId, null));
    }

    /** A feedback option with the given code was tapped. */
    public static void reportClick(AdRequest ad, String code, String posId) {
        AdReportService.send(EVENT_CLICK, fields(ad, posId, code));
    }

    /** Negative feedback (the option's code or a report reason) was given on the ad. */
    public static void reportFeedback(AdRequest ad, String code, String posId) {
        AdReportService.send(EVENT_FEEDBACK, fields(ad, posId, code));
    }

    /** The ad mark was shown. Without ad data there is nothing to report. */
    public static void reportExpose(AdRequest ad) {
        if (ad != null) {
            AdReportService.send(EVENT_EXPOSE, fields(ad, null, null));
        }
    }

    /**
     * The LinkedHashMap keeps the insertion order title, reported, posId, code. For example,
     * reportClick(ad, "2", "p1") on an ad not yet reported sends title, reported=false, posId=p1,
     * code=2. A null title is put as it is.
     */
    private static Map<String, String> fields(AdRequest ad, String posId, String code) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", ad.getTitle());
        fields.put("reported", String.valueOf(ad.getReporter().reported));
        if (posId != null) {
            fields.put("posId", posId);
        }
        if (code != null) {
            fields.put("code", code);
        }
        return fields;
    }
}
