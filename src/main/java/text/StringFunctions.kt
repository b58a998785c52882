/*
 * String comparison helpers. They provide null-aware equality with optional case folding and
 * region matching for String and for any CharSequence. The CharSequence version returns false for
 * out-of-range offsets instead of throwing.
 */
package text

/**
 * A null receiver gives false, even when other is also null.
 */
fun String?.equalsOptionalCase(other: String?, ignoreCase: Boolean): Boolean =
    if (this == null) false else if (!ignoreCase) this.equals(other) else this.equals(other, ignoreCase)

fun String.regionMatchesAt(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
    this.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

fun CharSequence.regionMatchesImpl(thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length) {
        return false
    }
    for (index in 0 until length) {
        if (!this[thisOffset + index].equals(other[otherOffset + index], ignoreCase)) return false
    }
    return true
}
