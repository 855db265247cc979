/*
 * Four callbacks a host implements to hear of a reward video's show, click, close and reward.
 */
package unnamed;

/**
 * The host's listener for a reward video ad.
 */
public interface RewardAdListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** The user has earned the reward. */
    void onRewardVerify();
}
