/*
 * String trimming for the ad views.
 */
package unnamed;

/**
 * Text helpers for the ad views.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * The text cut to its first {@code length} characters followed by "...", when it is longer;
     * "" for null.
     */
    public static String limitLength(String text, int length) {
        if (text == null) {
            return "";
        }
        // With length 5, "advertise" becomes "adver..." (8 characters); a text of exactly 5
        // characters comes back unchanged.
        return text.length() > length ? text.substring(0, length) + "..." : text;
    }
}
