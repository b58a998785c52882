package sequences

/**
 * A sequence that provides an iterator as its own single-shot iterator.
 */
class IteratorSequence<out T>(private val iterator: Iterator<T>) : Sequence<T> {
    /**
     * Returns the same instance every time, so a second pass sees an already exhausted iterator.
     */
    override fun iterator(): Iterator<T> = iterator
}
