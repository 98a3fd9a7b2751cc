/*
 * Wraps one kind of map entity: a charging point, a point id, a charging location or a location,
 * built only through the companion factories, since the constructor is private.
 */
package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.location.Location

class MapItem private constructor(
    val chargingPointId: String? = null,
    val chargingPoint: ChargingPointNew? = null,
    val chargingLocation: ChargingLocation? = null,
    val location: Location? = null
) {

    companion object {
        fun chargingPoint(chargingPoint: ChargingPointNew): MapItem = MapItem(chargingPoint = chargingPoint)

        /**
         * Takes a nullable id, but chargingPointId(null) leaves every field null, so the init
         * check throws.
         */
        fun chargingPointId(chargingPointId: String?): MapItem = MapItem(chargingPointId = chargingPointId)

        fun chargingLocation(chargingLocation: ChargingLocation): MapItem =
            MapItem(chargingLocation = chargingLocation)

        fun location(location: Location): MapItem = MapItem(location = location)
    }

    /**
     * Runs on every construction and rejects an item that carries no entity at all, with
     * IllegalStateException.
     */
    init {
        if (chargingPoint == null && location == null && chargingLocation == null && chargingPointId == null) {
            throw IllegalStateException("MapItem needs some entity!")
        }
    }
}
