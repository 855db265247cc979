/*
 * Builds an ordered field map from the ad's two ids and the click position, and sends it as a
 * click_track event.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks the clicks on an ad: each click goes to the ad service's report endpoint with where it
 * landed.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    /**
     * ad must be non-null. Null ids or a null position go into the map as they are.
     */
    public static void recordClick(AdRequest ad, String clickPos) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("adId", ad.getAdId());
        fields.put("positionId", ad.getPositionId());
        fields.put("clickPos", clickPos);
        AdReportService.send("click_track", fields);
    }
}
