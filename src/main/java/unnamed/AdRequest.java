package unnamed;

/**
 * The one ad-data class of this project: what an ad request returned for one ad.
 */
public class AdRequest {
    public String adId;
    public VideoInfo video;
    public AppInfo appInfo;
    public WidgetConfig closeWidgetConfig;
    public WidgetConfig actionWidgetConfig;
    public InteractionSetting interactionSetting;
    /** The compact and button-only layouts show only the centred action in the bottom bar. */
    public boolean compactLayout;
    public boolean buttonOnlyLayout;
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
}
