/*
 * Plain holder for an ad's gesture settings. interactionType is one of the three INTERACTION_
 * constants and defaults to none. shakeConfig may be null, in which case InteractionViewHelper
 * uses its own threshold of 10.
 */
package unnamed;

/**
 * The gestures the ad accepts over its video: the shake mask, and the interaction view
 * (slide or shake) of video interstitials.
 */
public class InteractionSetting {
    public static final int INTERACTION_NONE = 0;
    public static final int INTERACTION_SLIDE = 1;
    public static final int INTERACTION_SHAKE = 2;

    public boolean shakeEnabled;
    public ShakeConfig shakeConfig;
    public int interactionType = INTERACTION_NONE;

    public boolean isShakeEnabled() {
        return shakeEnabled;
    }

    public ShakeConfig getShakeConfig() {
        return shakeConfig;
    }

    public int getInteractionType() {
        return interactionType;
    }
}
