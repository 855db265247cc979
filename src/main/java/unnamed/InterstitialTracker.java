/*
 * Static registry of ads whose interstitial is showing. Ads are compared by identity, so two equal
 * but distinct ads are tracked separately. The synchronized set allows calls from any thread.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Keeps the ads whose interstitial is on screen: BaseInterstitialDialog.show tracks the ad,
 * dismiss releases it.
 */
public final class InterstitialTracker {

    /**
     * With the identity map, an ad counts as showing only if it is the very object that was
     * tracked.
     */
    private static final Set<AdRequest> SHOWING =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private InterstitialTracker() {
    }

    public static void track(AdRequest ad) {
        SHOWING.add(ad);
    }

    public static void release(AdRequest ad) {
        SHOWING.remove(ad);
    }

    public static boolean isShowing(AdRequest ad) {
        return SHOWING.contains(ad);
    }
}
