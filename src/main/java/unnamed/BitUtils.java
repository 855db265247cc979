/*
 * Static helper that reads single flags from packed ints such as AdConfig.modeFlags.
 */
package unnamed;

/**
 * Bit access on flag words.
 */
public final class BitUtils {

    private BitUtils() {
    }

    /** The bit at 1-based position {@code bit} of {@code value} (bit 1 is the lowest), 0 or 1. */
    public static int getBit(int value, int bit) {
        // Example: for value 6 (binary 110) and bit 2, shifting right by 1 gives 11 and & 1 gives
        // 1; bit 1 gives 0.
        return (value >> (bit - 1)) & 1;
    }
}
