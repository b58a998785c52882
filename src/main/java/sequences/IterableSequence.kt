package sequences

/**
 * An iterable that returns the values from the underlying [sequence].
 */
class IterableSequence<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call asks the sequence again, so a once-only sequence fails on the second loop.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
