package unnamed;

/**
 * The options an ad controller is created with.
 */
public class AdRequestOptions {
}
