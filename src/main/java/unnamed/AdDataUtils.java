/*
 * Picks display values from an AdRequest and prefers the promoted app's data over the ad's own.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Values derived from the ad's data.
 */
public final class AdDataUtils {

    private AdDataUtils() {
    }

    /** The app's icon when the ad has one, else the ad's own icon; null when neither. */
    public static String getIconUrl(AdRequest ad) {
        AppInfo info = ad.getAppInfo();
        // Needs a non-null ad. An empty app icon string counts as missing, so the ad's iconUrl is
        // returned instead, and that may itself be null or empty.
        if (info != null && !TextUtils.isEmpty(info.getIconUrl())) {
            return info.getIconUrl();
        }
        return ad.getIconUrl();
    }
}
