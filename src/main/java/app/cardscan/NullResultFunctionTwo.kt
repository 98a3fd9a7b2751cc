/*
 * A function that returns null for any input at all.
 */
package app.cardscan

private object NullResultFunctionTwo : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
