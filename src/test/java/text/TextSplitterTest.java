/*
 * Checks TextSplitter.split with one or several delimiters, case matching, a limit on the number
 * of pieces, and a mask that puts some arguments back to their defaults.
 */
package text;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextSplitterTest {
    @Test
    public void splitsBetweenDelimiters() {
        // One delimiter as the verse screen splits; mask 6 takes ignoreCase and limit at their defaults.
        assertEquals(asList("3:16", "For God so loved"), TextSplitter.split("3:16==For God so loved", new String[]{"=="}, true, 1, 6));
        // Adjacent delimiters give an empty piece, and a trailing delimiter gives a final empty
        // piece: "a,b;,c;" gives a, b, "", c, "".
        assertEquals(asList("a", "b", "", "c", ""), TextSplitter.split("a,b;,c;", new String[]{",", ";"}, false, 0, 0));
        // An empty delimiter matches before each character and at the end, so "ab" gives "", a, b,
        // "".
        assertEquals(asList("", "a", "b", ""), TextSplitter.split("ab", new String[]{""}, false, 0, 0));
        assertEquals(asList("no match"), TextSplitter.split("no match", new String[]{"=="}, false, 0, 0));
    }

    @Test
    public void ignoresCaseAndStopsAtTheLimit() {
        assertEquals(asList("a", "b", "c"), TextSplitter.split("aXbxc", new String[]{"x"}, true, 0, 0));
        // Mask 2 puts ignoreCase back to false, so only the lowercase x splits, giving aXb and c.
        assertEquals(asList("aXb", "c"), TextSplitter.split("aXbxc", new String[]{"x"}, true, 0, 2));
        // Limit 2 caps the result at two pieces and leaves the rest unsplit. Mask 4 in the next
        // check restores the default limit, so all three pieces come back.
        assertEquals(asList("a", "b,c"), TextSplitter.split("a,b,c", new String[]{","}, false, 2, 0));
        assertEquals(asList("a", "b", "c"), TextSplitter.split("a,b,c", new String[]{","}, false, 2, 4));
    }

    @Test
    public void splitsACharSequenceThatIsNotAString() {
        assertEquals(asList("a", "b", ""), TextSplitter.split(new StringBuilder("aXbY"), new String[]{"x", "y"}, true, 0, 0));
        // Neither delimiter occurs in the text in any case, so the whole text comes back as one
        // piece.
        assertEquals(asList("aXbY"), TextSplitter.split(new StringBuilder("aXbY"), new String[]{"xy", "Yz"}, true, 0, 0));
    }
}
