/*
 * Discards whatever value it receives and always returns null.
 */
package app.cardscan

private object NullResultFunctionThree : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
