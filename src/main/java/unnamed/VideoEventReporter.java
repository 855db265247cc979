package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the events of an ad's video (AdConstants.VideoEvent) to the ad service.
 */
public final class VideoEventReporter {

    private VideoEventReporter() {
    }

    public static void report(AdRequest ad, String event, String requestId) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("adId", ad.getAdId());
        fields.put("positionId", ad.getPositionId());
        fields.put("requestId", requestId);
        AdReportService.send("video_" + event, fields);
    }
}
