package unnamed;

/**
 * The one ad-data class of this project: what an ad request returned for one ad.
 */
public class AdRequest {

    // Reward video and its end page
    public String adId;
    public String positionId;
    public AdConfig adConfig;
    public DisplayConfig displayConfig;
    /** Where the last click came from, as set by the view that handled it. */
    public int clickScene;
    public String videoUrl;
    public String coverUrl;
    public String endPageUrl;
    public String iconUrl;
    public String appName;
    public String appUrl;
    public String deepLink;

    /** How the ad is played and what its views offer. */
    public static class AdConfig {
        /** Bit 1: web end page, bit 2: download button on it (BitUtils, 1-based). */
        public int modeFlags;
        public boolean skipEnabled;
        public boolean reportEnabled;
        /** Seconds of play that earn the reward; 0 means the whole video. */
        public int rewardTime;

        public int getModeFlags() {
            return modeFlags;
        }

        public boolean isSkipEnabled() {
            return skipEnabled;
        }

        public boolean isReportEnabled() {
            return reportEnabled;
        }

        public int getRewardTime() {
            return rewardTime;
        }
    }

    /** How the ad is laid out. */
    public static class DisplayConfig {
        public int layoutType;

        public int getLayoutType() {
            return layoutType;
        }
    }

    public String getAdId() {
        return adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public void setClickScene(int clickScene) {
        this.clickScene = clickScene;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEndPageUrl() {
        return endPageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
