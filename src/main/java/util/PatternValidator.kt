/*
 * Checks that the whole text matches an IdFormat's compiled pattern.
 */
package util

object PatternValidator {

    fun matches(checkedText: String, pattern: IdFormat): Boolean =
            pattern.compiledPattern().matcher(checkedText).matches()
}
