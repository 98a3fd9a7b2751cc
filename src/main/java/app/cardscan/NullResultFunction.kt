/*
 * Ignores its argument and always returns null, whatever it receives.
 */
package app.cardscan

private object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
