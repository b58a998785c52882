/*
 * Enumerates four start modes as plain constants with no fields or behaviour.
 */
package app.core

public enum class StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED,
    ;
}
