package unnamed;

/**
 * Case-insensitive text match that also accepts the text with a trailing carriage return removed.
 */
public class PatternMatcher {
    public final float width;
    public final float height;
    public final String pattern;
    public static String carriageReturn = "\r";


    /**
     * Create a new PatternMatcher to match the given pattern.
     */
    public PatternMatcher(String pattern, float width, float height) {
        this.pattern = pattern;
        this.height = height;
        this.width = width;
    }

	public boolean match(final String str) {
        // A null str matches nothing here and returns false.
        if (pattern.equalsIgnoreCase(str)) {
            return true;
        }
        // The second chance applies only when the pattern itself ends in "\r".
        if (pattern.endsWith(carriageReturn)) {
        	// Drops exactly one trailing character. For example, the pattern "abc\r" also matches
        	// "ABC".
        	final String newPattern = pattern.substring(0, pattern.length() - 1);
            if (newPattern.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }
}
