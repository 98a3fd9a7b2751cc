package com.norratia.feature.search

/**
 * **List Item Mapping by Index**
 */
internal class ListItemMapper(val mapper: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    /**
     * Fetches the item at index and applies mapper, and an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
