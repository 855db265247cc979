/*
 * Plain data holder for one served ad: public fields that the response parser fills, each with a
 * getter, plus nested types for config, layout and report state. The utility and report classes
 * only read it. The two setters, setClickScene and ReportState.setReported, record what happened
 * after the ad was shown. Nested objects other than reporter start null, so readers check them
 * before use.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What an ad request returned for one ad.
 */
public class AdRequest {
    /** Negative-feedback options offered for the ad, as a tree. */
    public ArrayList<FeedbackItem> feedbackList;
    /**
     * Null until set; AdMaterial.isEmpty tells whether a set material has anything to show.
     */
    public AdMaterial material;
    /** Key of the ad-mark icon in ResourceManager. */
    public String iconKey;
    public String title;
    public String description;
    /**
     * Created together with the request, so AdReporter can read reported without a null check; it
     * starts false.
     */
    public ReportState reporter = new ReportState();

    /**
     * Returns the live list, not a copy, and may return null when the ad offered no feedback
     * options.
     */
    public ArrayList<FeedbackItem> getFeedbackList() {
        return feedbackList;
    }

    public AdMaterial getMaterial() {
        return material;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ReportState getReporter() {
        return reporter;
    }

    /**
     * adId and positionId are the two identifiers that ClickTracker sends with every click.
     */
    public String adId;
    public VideoInfo video;
    public AppInfo appInfo;
    public WidgetConfig closeWidgetConfig;
    public WidgetConfig actionWidgetConfig;
    public InteractionSetting interactionSetting;
    /** The compact and button-only layouts show only the centred action in the bottom bar. */
    public boolean compactLayout;
    /**
     * Either this flag or compactLayout makes AppInfoUtils.isShowAppInfo false, whatever the app
     * data says.
     */
    public boolean buttonOnlyLayout;
    /**
     * Fallback icon: AdDataUtils.getIconUrl returns it only when appInfo has no non-empty icon.
     */
    public String iconUrl;
    /** The action button's text; without one it reads as a download or details button. */
    public String actionText;

    public String getAdId() {
        return adId;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public WidgetConfig getCloseWidgetConfig() {
        return closeWidgetConfig;
    }

    public WidgetConfig getActionWidgetConfig() {
        return actionWidgetConfig;
    }

    public InteractionSetting getInteractionSetting() {
        return interactionSetting;
    }

    public boolean isCompactLayout() {
        return compactLayout;
    }

    public boolean isButtonOnlyLayout() {
        return buttonOnlyLayout;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getActionText() {
        return actionText;
    }

    // Reward video and its end page
    public String positionId;
    /**
     * Null when the response had no config; AdFeatureUtils then reports every feature as off.
     */
    public AdConfig adConfig;
    public DisplayConfig displayConfig;
    /** Where the last click came from, as set by the view that handled it. */
    public int clickScene;
    public String coverUrl;
    public String endPageUrl;
    public String appUrl;
    public String deepLink;

    /** How the ad is played and what its views offer. */
    public static class AdConfig {
        /** Bit 1: web end page, bit 2: download button on it (BitUtils, 1-based). */
        public int modeFlags;
        public boolean skipEnabled;
        /**
         * Read by AdFeatureUtils.isReportEnabled; the report entry is turned on only when this is
         * true.
         */
        public boolean reportEnabled;
        /** Seconds of play that earn the reward; 0 means the whole video. */
        public int rewardTime;

        /**
         * Test single bits with BitUtils.getBit(getModeFlags(), n). For example, modeFlags 3 has
         * bits 1 and 2 both set, so the web end page and its download button are both on.
         */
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

    public String getPositionId() {
        return positionId;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    /**
     * Overwrites any earlier value, so only the last click's scene is kept.
     */
    public void setClickScene(int clickScene) {
        this.clickScene = clickScene;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEndPageUrl() {
        return endPageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /** Whether the user has already reported (given negative feedback on) this ad. */
    public static class ReportState {
        /**
         * Starts false; AdReporter sends it with every report.
         */
        public boolean reported;

        public void setReported(boolean reported) {
            this.reported = reported;
        }
    }
}
