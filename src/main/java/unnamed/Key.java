package unnamed;

/**
 * Identifies cached data (a source, a signature). Implementations define equals and hashCode by
 * value, so that equal keys find the same cache entry.
 */
public interface Key {
}
