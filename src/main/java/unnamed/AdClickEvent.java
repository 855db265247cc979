/*
 * Holds only the TriggerType enum, which gesture listeners receive as a click's source.
 */
package unnamed;

/**
 * What an ad click event carries.
 */
public final class AdClickEvent {

    private AdClickEvent() {
    }

    /** How the user triggered the click. */
    public enum TriggerType {
        CLICK, SLIDE, SHAKE
    }
}
