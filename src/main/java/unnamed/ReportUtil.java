package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Composes the video and interaction reports from the ad's data and sends them to the ad
 * service's report endpoint (AdReportService).
 */
public final class ReportUtil {

    private ReportUtil() {
    }

    private static Map<String, String> fields(AdRequest ad, String pageId) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("adId", ad.getAdId());
        fields.put("pageId", pageId);
        return fields;
    }

    /** How far the user's slide or shake went: where it started, ended, and its total. */
    public static void reportInteractionDistance(AdRequest ad, String pageId, double fromDistance,
                                                 double toDistance, double distance) {
        Map<String, String> fields = fields(ad, pageId);
        fields.put("fromDistance", String.valueOf(fromDistance));
        fields.put("toDistance", String.valueOf(toDistance));
        fields.put("distance", String.valueOf(distance));
        AdReportService.send("interaction_distance", fields);
    }

    /** The video was closed after it played to the end. */
    public static void reportVideoCompletedClose(AdRequest ad, String pageId) {
        AdReportService.send("video_completed_close", fields(ad, pageId));
    }

    /**
     * The video was closed before its end, at position ms; clickType 7 is a plain close, 14 a
     * close after an ad click.
     */
    public static void reportVideoClose(AdRequest ad, String pageId, String source, int closeScene,
                                        int position, int clickType) {
        Map<String, String> fields = fields(ad, pageId);
        fields.put("source", source);
        fields.put("closeScene", String.valueOf(closeScene));
        fields.put("position", String.valueOf(position));
        fields.put("clickType", String.valueOf(clickType));
        AdReportService.send("video_close", fields);
    }

    /** Playback stopped at position ms, with the player's error code (-1 for none) and reason. */
    public static void reportVideoPlayStop(AdRequest ad, int position, int errorCode, int stopReason,
                                           String pageId, String source) {
        Map<String, String> fields = fields(ad, pageId);
        fields.put("source", source);
        fields.put("position", String.valueOf(position));
        fields.put("errorCode", String.valueOf(errorCode));
        fields.put("stopReason", String.valueOf(stopReason));
        AdReportService.send("video_play_stop", fields);
    }
}
