/*
 * Forwards each edited query text to the view model's onSearchQueryChanged handler.
 */
package com.norratia.feature.search

/**
 * **Function Reference Invocation**
 */
internal class SearchQueryChangedFunction(val receiver: SearchViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onSearchQueryChanged(p0)
    }
}
