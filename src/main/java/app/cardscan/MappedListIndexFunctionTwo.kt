/*
 * Applies the mapper to the list element at the requested index and returns the result.
 */
package app.cardscan

private class MappedListIndexFunctionTwo(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    private fun getMappedItem(index: Int): Any? = mapper(items[index])

    override fun invoke(index: Int): Any? = getMappedItem(index)
}
