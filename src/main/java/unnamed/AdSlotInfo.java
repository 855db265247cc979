package unnamed;

/**
 * The ad slot a dialog is shown for.
 */
public class AdSlotInfo {
}
