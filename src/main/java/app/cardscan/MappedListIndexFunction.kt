/*
 * Returns the mapper's result for the item at a given index, and an index outside the list throws.
 */
package app.cardscan

private class MappedListIndexFunction(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    private fun getMappedItem(index: Int): Any? = mapper(items[index])

    override fun invoke(index: Int): Any? = getMappedItem(index)
}
