package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad service's report endpoint, which can't be had here. It records each report
 * it receives, in order, and logs it; nothing is sent anywhere.
 */
public final class AdReportService {

    /** One received report: its event name and its fields. */
    public static final class Report {
        public final String event;
        public final Map<String, String> fields;

        Report(String event, Map<String, String> fields) {
            this.event = event;
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        }
    }

    private static final List<Report> RECEIVED = new ArrayList<>();

    private AdReportService() {
    }

    public static synchronized void send(String event, Map<String, String> fields) {
        Report report = new Report(event, fields);
        RECEIVED.add(report);
        Log.d("AdReportService", event + " " + report.fields);
    }

    /** The reports received so far, oldest first. */
    public static synchronized List<Report> received() {
        return new ArrayList<>(RECEIVED);
    }

    public static synchronized void clear() {
        RECEIVED.clear();
    }
}
