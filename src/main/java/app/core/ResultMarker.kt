package app.core

/**
 * A shared boolean result, compared by identity (see [CoreUtils.TRUE_RESULT] and [CoreUtils.FALSE_RESULT]).
 */
public class ResultMarker(@JvmField public val value: Boolean) {
    override fun toString(): String = "ResultMarker[$value]"
}
