/*
 * Forwards a charging point selection, together with a charging group, to the view model's
 * onChargingGroupSelected handler. The point-then-group argument order matches the handler.
 */
package com.norratia.feature.search

import com.norratia.core.model.search.MapSearchEntity
import com.norratia.core.model.search.SearchChargingPoint

/**
 * **Function Reference Invocation**
 */
internal class SearchChargingPointSelectedFunction(val receiver: SearchViewModel) :
    (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit {
    override fun invoke(p0: SearchChargingPoint, p1: MapSearchEntity.SearchChargingGroup) {
        receiver.onChargingGroupSelected(p0, p1)
    }
}
