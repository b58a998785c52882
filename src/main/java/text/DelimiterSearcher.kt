package text

/**
 * Searches for any of the [delimiters] from a start index inside a [CharSequence] and returns a pair
 * of the matched delimiter's start position and length or `null` if there is no such delimiter.
 */
class DelimiterSearcher(
    private val delimiters: List<String>,
    private val ignoreCase: Boolean
): (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val (foundIndex, foundDelimiter) = findDelimiter(input, startIndex) ?: return null
        return foundIndex to foundDelimiter.length
    }

    private fun findDelimiter(input: CharSequence, startIndex: Int): Pair<Int, String>? {
        // One case-sensitive delimiter can use indexOf directly instead of testing every position.
        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val index = input.indexOf(delimiter, startIndex, false)
            return if (index < 0) null else index to delimiter
        }

        // Includes input.length, so an empty delimiter still matches at the end.
        val indices = startIndex.coerceAtLeast(0)..input.length
        if (input is String) {
            for (index in indices) {
                // At one position, the earliest delimiter in the list wins, even if a later one is
                // longer.
                val matchingDelimiter = delimiters.firstOrNull {
                    it.regionMatchesAt(0, input, index, it.length, ignoreCase)
                }
                if (matchingDelimiter != null) return index to matchingDelimiter
            }
        } else {
            for (index in indices) {
                val matchingDelimiter = delimiters.firstOrNull {
                    // Non-String inputs cannot use String.regionMatches, so a separate comparison
                    // is used.
                    it.regionMatchesImpl(0, input, index, it.length, ignoreCase)
                }
                if (matchingDelimiter != null) return index to matchingDelimiter
            }
        }
        return null
    }

}
