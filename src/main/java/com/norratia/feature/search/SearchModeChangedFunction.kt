/*
 * Passes a new search mode, as an Int, to the view model's setSearchMode.
 */
package com.norratia.feature.search

/**
 * **Function Reference Invocation**
 */
internal class SearchModeChangedFunction(val receiver: SearchViewModel) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        receiver.setSearchMode(p0)
    }
}
