/*
 * Forwards a clicked search entity to the view model's onSearchItemClicked handler, unchanged.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity

/**
 * **Function Reference Invocation**
 */
internal class SearchItemSelectedFunction(val receiver: SearchViewModel) : (MapSearchEntity) -> Unit {
    override fun invoke(p0: MapSearchEntity) {
        receiver.onSearchItemClicked(p0)
    }
}
