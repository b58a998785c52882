package text

object TextSplitter {
    /**
     * Splits [input] around the [delimiters] and returns the pieces between the matches. [mask] marks the
     * arguments left at their defaults, as Kotlin passes them: 2 takes [ignoreCase] as false, 4 takes [limit]
     * as 0 (no limit).
     */
    @JvmStatic
    fun split(input: CharSequence, delimiters: Array<String>, ignoreCase: Boolean, limit: Int, mask: Int): List<String> {
        val caseless = if (mask and 2 != 0) false else ignoreCase
        val maxPieces = if (mask and 4 != 0) 0 else limit
        return MatchSequence(input, 0, maxPieces, DelimiterSearcher(delimiters.asList(), caseless))
            .map { input.substring(it) }
            .toList()
    }
}
