/*
 * Selector that ignores its argument and always returns null.
 */
package com.norratia.feature.search

/**
 * **Null Result Selector**
 */
internal object NullResultSelector : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
