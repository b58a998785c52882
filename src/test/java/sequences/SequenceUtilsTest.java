/*
 * Checks that sequences built on an iterator can be walked only once, and how each wrapper reacts
 * to a second walk.
 */
package sequences;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class SequenceUtilsTest {
    @Test
    public void iteratorSequencesRunOnce() {
        Sequence<String> once = SequenceUtilsKt.asSequence(asList("a", "b").iterator());
        IterableSequence<String> iterable = new IterableSequence<>(once);
        assertEquals(asList("a", "b"), kotlin.collections.CollectionsKt.toList(iterable));
        // IterableSequence yields a and b the first time, then throws IllegalStateException when
        // asked for another iterator.
        assertThrows(IllegalStateException.class, iterable::iterator);

        Sequence<String> plain = new IteratorSequence<>(asList("a").iterator());
        assertEquals(asList("a"), SequencesKt.toList(plain));
        // IteratorSequence instead hands back an iterator with nothing left, so a second walk is
        // silently empty.
        Iterator<String> second = plain.iterator();
        assertFalse(second.hasNext());
    }
}
