package unnamed;

/**
 * The one ad-data class of this project: what an ad request returned for one ad.
 */
public class AdRequest {
}
