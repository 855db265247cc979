/*
 * Decides from an AdRequest whether its app details are shown.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Rules about the app an ad promotes.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * The app rows (name, developer, size and version) are shown in the full bottom bar (not the
     * compact or button-only one) when the ad names its app and developer.
     */
    public static boolean isShowAppInfo(AdRequest ad) {
        AppInfo info = ad.getAppInfo();
        // All four tests must pass. For example, a compact ad with full app data gives false, and
        // so does a full-layout ad with a name but an empty developer.
        return !ad.isCompactLayout() && !ad.isButtonOnlyLayout() && info != null && !TextUtils.isEmpty(info.getName()) && !TextUtils.isEmpty(info.getDeveloper());
    }
}
