/*
 * Immutable two-part version number. The parts are stored as given, with no range check and no
 * comparison.
 */
package unnamed;

/**
 * A version of two parts, as a PrivacyConfig gives it.
 */
public class AppVersion {

    private final int firstPart;
    private final int secondPart;

    public AppVersion(int firstPart, int secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    public int getFirstPart() {
        return firstPart;
    }

    public int getSecondPart() {
        return secondPart;
    }
}
