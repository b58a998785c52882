/*
 * Collects unrelated helpers behind one class: shared marker constants, ASCII-only case conversion
 * and comparison, a reflective suppressed-exception attach and a compare-and-set retry loop, all
 * static on the companion. The instance side implements several interfaces: it creates key pair
 * generators, scales a float obtained from a JsonReader and produces fresh insertion-ordered sets.
 * No instance fields exist; the only shared values are the companion constants, built once when
 * the class initializes.
 */
package app.core

import com.google.android.gms.ads.internal.util.zzbb
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import coroutines.Symbol
import crypto.EngineWrapper
import json.JsonException
import json.JsonReader
import parser.JsonUtils
import parser.ValueParser
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public open class CoreUtils() : ObjectConstructor<Any>, zzbb, EngineWrapper, ValueParser {
    public companion object {
        /**
         * The state markers below are built once at class initialization, so every reader of these
         * fields sees the same Symbol instance.
         */
        @JvmField
        public val COMPLETING_ALREADY_STATE: Symbol = Symbol("COMPLETING_ALREADY")
        @JvmField
        public val COMPLETING_WAITING_CHILDREN_STATE: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        public val COMPLETING_RETRY_STATE: Symbol = Symbol("COMPLETING_RETRY")
        @JvmField
        public val TOO_LATE_TO_CANCEL_STATE: Symbol = Symbol("TOO_LATE_TO_CANCEL")
        @JvmField
        public val SEALED_STATE: Symbol = Symbol("SEALED")
        /**
         * Two ResultMarker values, created once, one for false and one for true.
         */
        @JvmField
        public val FALSE_RESULT: ResultMarker = ResultMarker(false)
        @JvmField
        public val TRUE_RESULT: ResultMarker = ResultMarker(true)
        /**
         * Shared instance built by the no-argument constructor; both constructors stay public, so
         * other instances can still be made.
         */
        @JvmField
        public val INSTANCE: CoreUtils = CoreUtils()

        /**
         * Returns the state held by a [StateBox], or the value itself otherwise.
         */
        @JvmStatic
        public fun unwrap(value: Any?): Any? {
            // Only a StateBox whose state is non-null is replaced; a StateBox with a null state is
            // returned as is, as is any other value including null.
            val box: StateBox? = if (value is StateBox) value else null
            var result: Any? = value
            if (box != null) {
                val state: IncompleteState? = box.state
                if (state != null) {
                    result = state
                }
            }
            return result
        }

        /**
         * Returns a string having all `ASCII` uppercase letters mapped to their
         * `ASCII` lowercase counterpart, while leaving non-uppercase characters untouched.
         */
        @JvmStatic
        public fun toLowerCase(str: String): String {
            val length: Int = str.length
            var i = 0
            // Scans without allocating until the first uppercase letter; if none is found the very
            // same String instance is returned.
            while (i < length) {
                val charAt: Char = str[i]
                if (charAt in 'A'..'Z') {
                    // Copies once and continues from the current index, since earlier characters
                    // are already known not to be uppercase.
                    val chars: CharArray = str.toCharArray()
                    while (i < length) {
                        val c: Char = chars[i]
                        if (c in 'A'..'Z') {
                            // Within A..Z the two cases differ only in bit 0x20, so XOR sets it:
                            // 'A' (0x41) becomes 0x61, which is 'a'.
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }

        /**
         * Returns a string having all `ASCII` lowercase letters mapped to their
         * `ASCII` uppercase counterpart, while leaving non-lowercase characters untouched.
         */
        @JvmStatic
        public fun toUpperCase(str: String): String {
            val length: Int = str.length
            var i = 0
            while (i < length) {
                val charAt: Char = str[i]
                // Same copy-on-first-hit scheme as toLowerCase; here XOR clears bit 0x20, so 'a'
                // (0x61) becomes 0x41, which is 'A'.
                if (charAt in 'a'..'z') {
                    val chars: CharArray = str.toCharArray()
                    while (i < length) {
                        val c: Char = chars[i]
                        if (c in 'a'..'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }

        /**
         * Compares two CharSequences ignoring case considerations. NOTE: It does not do full case-insensitive
         * comparison in Unicode, rather it only compares `ASCII` characters for case insensitivity.
         */
        @JvmStatic
        public fun equalsIgnoreCase(a: CharSequence, b: CharSequence): Boolean {
            val length: Int = a.length
            if (a === b) return true
            if (length != b.length) return false
            for (i in 0 until length) {
                val charA: Char = a[i]
                val charB: Char = b[i]

                // LOWERCASE(a) == LOWERCASE(b)
                if (charA != charB) {
                    // OR 0x20 folds an uppercase letter onto its lowercase code, then subtracting
                    // 97 maps a..z to 0..25; anything else lands at 26 or above (negative results
                    // wrap to large Char values), so differing non-letters fail. Example: 'B' and
                    // 'b' both give 1 and match, while '[' (0x5B) gives 0x7B - 97 = 26 and returns
                    // false against '{'.
                    val lowerCaseA: Char = ((charA.code or 0x20) - 97).toChar()
                    if (lowerCaseA >= '\u001a' || lowerCaseA != ((charB.code or 0x20) - 97).toChar()) return false
                }
            }
            return true
        }

        @JvmStatic
        public fun addSuppressed(cause: Throwable?, exception: Throwable?) {
            try {
                // The method is looked up by reflection on every call; any Exception, such as a
                // missing method or a null cause, is swallowed, so none escapes to the caller.
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
            } catch (e: Exception) {
                // addSuppressed is unavailable or failed; nothing to attach
            }
        }

        /**
         * Sets the field to [mask] if it holds [cond], retrying while the field still holds [cond].
         */
        @JvmStatic
        public fun <T, V> compareAndSetLoop(
            updater: AtomicReferenceFieldUpdater<T, V>,
            mask2: T,
            cond: V,
            mask: V,
        ): Boolean {
            // mask2 is the object holding the field, cond the expected value and mask the new one;
            // compareAndSet compares by reference, not equals.
            while (true) {
                val result: Int
                if (updater.compareAndSet(mask2, cond, mask)) {
                    result = 1
                } else {
                    // A failed CAS while the field still holds cond is retried instead of being
                    // reported as failure.
                    if (updater.get(mask2) === cond) {
                        continue
                    }
                    result = 0
                }
                if (result != 0) {
                    return true
                }
                // Re-reads before giving up: if the field has gone back to cond meanwhile the loop
                // tries again, otherwise false is returned.
                if (updater.get(mask2) !== cond) {
                    return false
                }
            }
        }
    }

    /**
     * Accepts a ConstructorConstructor but discards it and delegates to the no-argument
     * constructor.
     */
    public constructor(gson: ConstructorConstructor) : this()

    @Throws(NoSuchAlgorithmException::class)
    public override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        // A null provider lets KeyPairGenerator search the installed providers; otherwise only the
        // given provider is asked. Either path throws NoSuchAlgorithmException for an unsupported
        // algorithm.
        return if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
    }

    @Throws(JsonException::class)
    public override fun multiply(a: JsonReader, b: Float): Any {
        // Multiplies the float that JsonUtils.readFloat returns for the reader by b; a
        // JsonException from that call propagates.
        return JsonUtils.readFloat(a) * b
    }

    public override fun construct(): Any {
        // Each call returns a new, empty LinkedHashSet, which keeps insertion order.
        return LinkedHashSet<Any>()
    }
}
