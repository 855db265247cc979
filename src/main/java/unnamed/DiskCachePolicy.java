/*
 * Enumerates the disk caching choices; ALL is the only one.
 */
package unnamed;

/** Which data a load keeps in the disk cache. */
public enum DiskCachePolicy {
    ALL
}
