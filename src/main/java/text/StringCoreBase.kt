package text

/**
 * The base of [StringBase]; it declares no members.
 */
open class StringCoreBase
