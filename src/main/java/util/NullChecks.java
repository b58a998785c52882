/*
 * Static helpers that give Java callers Kotlin's null checks, equality and string concatenation.
 * The two checks throw NullPointerException on null and otherwise return nothing.
 */
package util;

/**
 * The null checks and helpers that the converted Kotlin code calls from Java.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null first argument never calls equals.
        return first == null ? second == null : first.equals(second);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
