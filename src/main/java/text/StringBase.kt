/*
 * Open subclass of StringCoreBase that adds no members of its own.
 */
package text

open class StringBase : StringCoreBase()
