/*
 * Adapts an address selection callback to the view model, passing each chosen AddressSearchEntity
 * to onAddressSelected.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity

/**
 * **Function Reference Invocation**
 */
internal class NavigateClickedFunction(val receiver: SearchViewModel) : (MapSearchEntity.AddressSearchEntity) -> Unit {
    override fun invoke(p0: MapSearchEntity.AddressSearchEntity) {
        receiver.onAddressSelected(p0)
    }
}
