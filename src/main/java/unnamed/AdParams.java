package unnamed;

/**
 * The host's parameters for one ad placement, handed to the reward video view and its end page
 * together with the ad.
 */
public class AdParams {
}
