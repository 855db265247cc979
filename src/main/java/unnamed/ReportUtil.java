/*
 * Builds each report as a map of string fields and passes it, with an event name, to
 * AdReportService.send. There are two field bases. fields gives adId and pageId for the page-level
 * video and interaction events. adFields gives adId, positionId and requestId for the reward video
 * events. Numbers and flags become strings here, so every value sent is text. LinkedHashMap keeps
 * the fields in the order they were put. Both reportVideoClose overloads send under "video_close"
 * and differ only in their fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composes the video and interaction reports from the ad's data and sends them to the ad
 * service's report endpoint (AdReportService).
 */
public final class ReportUtil {

    private ReportUtil() {
    }

    /**
     * A fresh map on each call, so the report methods can add fields without sharing state.
     */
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
        // String.valueOf keeps Java's double text, so 12 becomes "12.0" and not "12".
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
        // The argument order differs from reportVideoClose: pageId and source come after the
        // numbers, so a swapped call still compiles.
        Map<String, String> fields = fields(ad, pageId);
        fields.put("source", source);
        fields.put("position", String.valueOf(position));
        fields.put("errorCode", String.valueOf(errorCode));
        fields.put("stopReason", String.valueOf(stopReason));
        AdReportService.send("video_play_stop", fields);
    }

    /** The fields every reward video report starts with. */
    static Map<String, String> adFields(AdRequest ad, String positionId, String requestId) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("adId", ad.getAdId());
        fields.put("positionId", positionId);
        fields.put("requestId", requestId);
        return fields;
    }

    /** The end page's load result: 1 loaded, or 0 with the error code. */
    public static void reportWebLoad(AdRequest ad, String scene, String adId, String type, int result, int errorCode) {
        // Builds its own map instead of using a base. adId comes from the parameter, while
        // positionId comes from the ad.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("adId", adId);
        fields.put("positionId", ad.getPositionId());
        fields.put("scene", scene);
        fields.put("type", type);
        fields.put("result", String.valueOf(result));
        fields.put("errorCode", String.valueOf(errorCode));
        AdReportService.send("web_load", fields);
    }

    /** The video played to its end. */
    public static void reportVideoComplete(AdRequest ad, int duration, int position, int status, String requestId,
                                           String positionId) {
        // The reward video base: positionId and requestId are taken as given, not read from the
        // ad.
        Map<String, String> fields = adFields(ad, positionId, requestId);
        fields.put("duration", String.valueOf(duration));
        fields.put("position", String.valueOf(position));
        fields.put("status", String.valueOf(status));
        AdReportService.send("video_complete", fields);
    }

    /** The video ad was closed at {@code position} ms, with the play positions where it stalled. */
    public static void reportVideoClose(AdRequest ad, String requestId, String positionId, int status, int position,
                                        int closeScene, String endType, String closeParam, List<Integer> stuckList) {
        Map<String, String> fields = adFields(ad, positionId, requestId);
        fields.put("status", String.valueOf(status));
        fields.put("position", String.valueOf(position));
        fields.put("closeScene", String.valueOf(closeScene));
        fields.put("endType", endType);
        fields.put("closeParam", closeParam);
        // Joins the stall positions with commas and no spaces, so [1200, 3400] gives "1200,3400".
        // A null or empty list gives an empty string, so the field is always present.
        StringBuilder stucks = new StringBuilder();
        if (stuckList != null) {
            for (Integer stuck : stuckList) {
                // The separator depends on the builder's current length, so no comma leads or
                // trails.
                stucks.append(stucks.length() == 0 ? "" : ",").append(stuck);
            }
        }
        fields.put("stuckList", stucks.toString());
        AdReportService.send("video_close", fields);
    }

    /** A click on the reward video ad: where it landed, its area and scene, and how it was acted on. */
    public static void reportRewardClick(AdRequest ad, String requestId, int x, int y, int rawX, int rawY, int dx,
                                         int dy, int clickArea, int clickScene, String extra, boolean deepLink,
                                         int status, AdConstants.ClickType clickType) {
        // Here positionId is read from the ad, unlike reportVideoComplete and the reward close
        // report, which take it as an argument.
        Map<String, String> fields = adFields(ad, ad.getPositionId(), requestId);
        fields.put("x", String.valueOf(x));
        fields.put("y", String.valueOf(y));
        fields.put("rawX", String.valueOf(rawX));
        fields.put("rawY", String.valueOf(rawY));
        fields.put("dx", String.valueOf(dx));
        fields.put("dy", String.valueOf(dy));
        fields.put("clickArea", String.valueOf(clickArea));
        fields.put("clickScene", String.valueOf(clickScene));
        fields.put("extra", extra);
        // deepLink is sent as "1" or "0". clickType is sent as its enum constant name, so renaming
        // a constant changes the reported value.
        fields.put("deepLink", deepLink ? "1" : "0");
        fields.put("status", String.valueOf(status));
        fields.put("clickType", clickType.name());
        AdReportService.send("click", fields);
    }

    /** The user reported (complained about) the ad shown for {@code requestId}. */
    public static void reportAdComplaint(AdRequest ad, String requestId) {
        // Sends only the base fields.
        AdReportService.send("complaint", adFields(ad, ad.getPositionId(), requestId));
    }
}
