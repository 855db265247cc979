/*
 * Mutable holder of one public threshold, returned unchanged by its getter.
 */
package unnamed;

/**
 * How hard the phone must be shaken: the change of acceleration, in m/s^2, between two readings.
 */
public class ShakeConfig {
    public float distanceThreshold;

    public float getDistanceThreshold() {
        return distanceThreshold;
    }
}
