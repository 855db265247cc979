/*
 * Groups constants in nested types. The class and VideoEvent have private constructors, so neither
 * is ever instantiated, and CLICK is the only ClickType value.
 */
package unnamed;

/**
 * Constants shared by the ad views and their reports.
 */
public final class AdConstants {

    private AdConstants() {
    }

    /** How the user reached an ad click. */
    public enum ClickType {
        CLICK
    }

    /** Video events reported through VideoEventReporter. */
    public static final class VideoEvent {
        /** The video played to its end. */
        public static final String PLAYEND = "playend";

        private VideoEvent() {
        }
    }
}
