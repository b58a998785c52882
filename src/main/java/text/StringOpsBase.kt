package text

import o1.n2_2

/**
 * Adds no members of its own; everything comes from the parent.
 */
open class StringOpsBase : n2_2()
