/*
 * Checks that CoreUtils maps and compares case for ASCII letters only, that it takes the state out
 * of a StateBox, and that PoolThreadFactory names its threads and makes them daemons.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CoreUtilsTest {
    @Test
    public void caseHelpersMapAsciiLettersOnly() {
        assertEquals("hello, world 1!", CoreUtils.toLowerCase("HeLLo, World 1!"));
        assertEquals("HELLO, WORLD 1!", CoreUtils.toUpperCase("HeLLo, World 1!"));
        String lower = "lower 1";
        // assertSame shows that a string needing no change comes back as the same object, not a
        // copy.
        assertSame(lower, CoreUtils.toLowerCase(lower));
        String upper = "UPPER 1";
        assertSame(upper, CoreUtils.toUpperCase(upper));
        // In ASCII, '@', '[', '`' and '{' sit right next to the letter ranges, and é lies outside
        // ASCII, so only Z changes.
        assertEquals("@[`{\u00e9z", CoreUtils.toLowerCase("@[`{\u00e9Z"));
        assertEquals("@[`{\u00e9Z", CoreUtils.toUpperCase("@[`{\u00e9z"));
    }

    @Test
    public void equalsIgnoreCaseFoldsAsciiLettersOnly() {
        assertTrue(CoreUtils.equalsIgnoreCase("Quick", new StringBuilder("qUICK")));
        // '@' and '`' differ by 32, as 'A' and 'a' do, yet neither is a letter, so they must not
        // match.
        assertFalse(CoreUtils.equalsIgnoreCase("@", "`"));
        assertFalse(CoreUtils.equalsIgnoreCase("a[", "A{"));
        assertFalse(CoreUtils.equalsIgnoreCase("ab", "abc"));
    }

    @Test
    public void unwrapTakesTheStateOutOfABox() {
        IncompleteState state = new IncompleteState() { };
        assertSame(state, CoreUtils.unwrap(new StateBox(state)));
        StateBox empty = new StateBox(null);
        // A box holding null is returned as it is, not as null.
        assertSame(empty, CoreUtils.unwrap(empty));
        assertSame(CoreUtils.SEALED_STATE, CoreUtils.unwrap(CoreUtils.SEALED_STATE));
    }

    @Test
    public void poolThreadsAreNumberedDaemons() {
        // Numbers come from the counter passed in: starting from 0, the first thread is worker-1.
        PoolThreadFactory factory = new PoolThreadFactory(new AtomicInteger());
        assertEquals("CommonPool-worker-1", factory.newThread(() -> { }).getName());
        Thread second = factory.newThread(() -> { });
        assertEquals("CommonPool-worker-2", second.getName());
        assertTrue(second.isDaemon());
    }
}
