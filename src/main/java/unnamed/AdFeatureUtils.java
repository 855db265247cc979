/*
 * Reads feature switches from an AdRequest's AdConfig, and treats a missing config as every
 * feature off.
 */
package unnamed;

/**
 * The optional features an ad's config turns on.
 */
public final class AdFeatureUtils {

    private AdFeatureUtils() {
    }

    /** Whether the ad's config turns on the report (complaint) entry; off without a config. */
    public static boolean isReportEnabled(AdRequest ad) {
        return ad.getAdConfig() != null && ad.getAdConfig().isReportEnabled();
    }
}
