/*
 * Forwards a submitted query string to the view model's onSearchSubmitted handler.
 */
package com.norratia.feature.search

/**
 * **Function Reference Invocation**
 */
internal class SearchTriggeredFunction(val receiver: SearchViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onSearchSubmitted(p0)
    }
}
