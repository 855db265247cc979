/*
 * Plain data about the promoted app, with public fields and getters. AppInfoUtils reads name and
 * developer to decide whether the app rows show.
 */
package unnamed;

/**
 * The app an ad promotes.
 */
public class AppInfo {
    public String name;
    public String versionName;
    public String developer;
    /** Download size in KB. */
    public long size;
    /** Store rating out of 5. */
    public float score;
    /**
     * AdDataUtils prefers this over the ad's own icon whenever it is non-empty.
     */
    public String iconUrl;

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeveloper() {
        return developer;
    }

    public long getSize() {
        return size;
    }

    public float getScore() {
        return score;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
