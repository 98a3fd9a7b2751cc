/*
 * Maps the item at an index through mapper; out-of-range indices throw.
 */
package com.norratia.feature.search

/**
 * **Indexed Item Mapping**
 */
internal class IndexedItemMapper(val mapper: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
