package text

/**
 * A sequence of the ranges of [input] lying between the matches found by repeatedly calling [nextMatch], which
 * returns a [Pair] of a start index and length of every discovered match or `null` if there are no more matches,
 * starting from the given [startIndex] and not exceeding the specified [limit] number of returned ranges.
 */
class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        // Out-of-range start indices are clamped, e.g. -3 becomes 0 and a start beyond the end
        // becomes input.length.
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter = 0

        private fun calcNext() {
            // A negative search index marks that the final range was already produced.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // limit <= 0 means unlimited. When the limit is reached the rest is returned as
                // one range: "a,b,c" split on "," with limit 2 gives 0..0 and 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    // Also reached after an empty match at the very end, when the search index has
                    // passed input.length.
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // May be empty when a match starts right at currentStartIndex, as with
                        // adjacent delimiters.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // Next search starts from the next position after this match
                        // if the match was empty, to avoid duplicate results.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance.
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
