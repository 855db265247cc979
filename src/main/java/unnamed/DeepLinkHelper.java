/*
 * Checks whether an ad's deep link can be opened by resolving a view Intent for it against the
 * package manager of the context that init stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Whether an ad's deep link can be opened on this device.
 */
public final class DeepLinkHelper {

    private static Context appContext;

    private DeepLinkHelper() {
    }

    /** Keeps the application context whose package manager resolves the deep links. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** True when the ad has a deep link and an Activity on the device resolves it. */
    public static boolean canOpenDeepLink(AdRequest ad) {
        if (TextUtils.isEmpty(ad.getDeepLink())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getDeepLink()));
        // init must have run first; while appContext is still null, this line throws
        // NullPointerException.
        return intent.resolveActivity(appContext.getPackageManager()) != null;
    }
}
