/*
 * Tests that `PatternMatcher.match` ignores case, treats null as no match, and also accepts input
 * lacking a trailing return only when the pattern itself ends in one.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PatternMatcherTest {

    @Test
    public void matchIgnoresCaseWithTrailingReturnSecondChance() {
        PatternMatcher withReturn = new PatternMatcher("Abc\r", 1f, 1f);
        assertTrue(withReturn.match("aBC\r"));
        assertTrue(withReturn.match("ABC"));
        assertFalse(withReturn.match("AB"));
        assertFalse(withReturn.match(null));

        PatternMatcher plain = new PatternMatcher("abc", 1f, 1f);
        assertTrue(plain.match("ABC"));
        // Without a return in the pattern, an input carrying one no longer matches.
        assertFalse(plain.match("abc\r"));
    }
}
