/*
 * Sends the event to AdReportService as video_ plus the event name, with the ad's common fields
 * built from its position id and the request id.
 */
package unnamed;

/**
 * Reports the events of an ad's video (AdConstants.VideoEvent) to the ad service.
 */
public final class VideoEventReporter {

    private VideoEventReporter() {
    }

    public static void report(AdRequest ad, String event, String requestId) {
        AdReportService.send("video_" + event, ReportUtil.adFields(ad, ad.getPositionId(), requestId));
    }
}
