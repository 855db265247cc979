/*
 * Callback pair that hands over either the ready ad view or an AdError.
 */
package unnamed;

import android.view.View;

/**
 * Receives the view that shows an ad, or the error that kept it from showing.
 */
public interface AdBridge {
    void onShow(View view);

    void onError(AdError error);
}
