/*
 * Wraps an iterator as a Sequence. A second iteration throws IllegalStateException.
 */
package sequences

fun <T> Iterator<T>.asSequence(): Sequence<T> = IteratorSequence(this).constrainOnce()
