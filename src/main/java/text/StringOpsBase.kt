package text

/**
 * Adds no members of its own.
 */
open class StringOpsBase
