package unnamed;

import java.util.ArrayList;

/**
 * The one ad-data class of this project: what an ad request returned for one ad.
 */
public class AdRequest {
    /** Negative-feedback options offered for the ad, as a tree. */
    public ArrayList<FeedbackItem> feedbackList;
    public AdMaterial material;
    /** Key of the ad-mark icon in ResourceManager. */
    public String iconKey;
    public String title;
    public String description;
    public ReportState reporter = new ReportState();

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

    /** Whether the user has already reported (given negative feedback on) this ad. */
    public static class ReportState {
        public boolean reported;

        public void setReported(boolean reported) {
            this.reported = reported;
        }
    }
}
