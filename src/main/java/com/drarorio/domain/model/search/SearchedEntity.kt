/*
 * Describes one search result as a type, a reference, a display label and an optional location,
 * built through companion factories. Addresses use the caller's reference and short name, while
 * charging-point variants use the point id as text and either its visual id or its EVSE id as
 * label. Callers then ask requiresLoadingData whether more must be fetched.
 */
package com.drarorio.domain.model.search

import com.drarorio.domain.model.ChargingPointSearchTrace
import com.norratia.core.model.location.Location

data class SearchedEntity(
    val searchType: Type,
    val reference: String,
    val displayName: String,
    val location: Location?
) {
    /**
     * Only an address that already carries a location returns false; every charging-point entity
     * returns true, even with a location.
     */
    fun requiresLoadingData(): Boolean {
        val isAddress = searchType == Type.ADDRESS
        val isLocationNull = location == null
        return !isAddress || isLocationNull
    }

    companion object {
        fun fromAddress(reference: String, shortname: String, location: Location?): SearchedEntity {
            return SearchedEntity(Type.ADDRESS, reference, shortname, location)
        }

        /**
         * visualId must be set here, since the !! throws NullPointerException on null;
         * fromChargingPointEvseId has the same precondition for evseId.
         */
        fun fromChargingPointVisualId(chargingPointSearchTrace: ChargingPointSearchTrace): SearchedEntity {
            return SearchedEntity(
                Type.CHARGING_POINT_VISUAL_ID, chargingPointSearchTrace.chargingPointId.toString(),
                chargingPointSearchTrace.visualId!!, chargingPointSearchTrace.location
            )
        }

        fun fromChargingPointEvseId(chargingPointSearchTrace: ChargingPointSearchTrace): SearchedEntity {
            return SearchedEntity(
                Type.CHARGING_POINT_EVSE_ID, chargingPointSearchTrace.chargingPointId.toString(),
                chargingPointSearchTrace.evseId!!, chargingPointSearchTrace.location
            )
        }
    }

    enum class Type {
        ADDRESS,
        CHARGING_POINT_VISUAL_ID,
        CHARGING_POINT_EVSE_ID
    }
}
