package unnamed;

/**
 * Composes the video and interaction reports from the ad's data and sends them to the ad
 * service's report endpoint (AdReportService).
 */
public final class ReportUtil {

    private ReportUtil() {
    }
}
