/*
 * Defines the closed set of rows a map search can show, and each subtype passes its own key up as
 * the shared id.
 */
package com.norratia.core.model.search

import com.norratia.core.model.location.Location

sealed class MapSearchEntity(val id: String) {

    /**
     * The id is titleStringId as decimal text, so 42 gives "42".
     */
    data class Header(val titleStringId: Int) : MapSearchEntity(titleStringId.toString())

    data class AddressSearchEntity(
        val placeId: String,
        val description: String,
        val distance: Int?,
        val structuredFormatting: StructuredFormatting?
    ) : MapSearchEntity(placeId)

    data class SearchChargingGroup(
        val chargingGroupId: Long,
        val chargingGroupLocation: Location,
        val chargingPoints: List<SearchChargingPoint>,
        val itemId: String = chargingGroupId.toString()
    ) : MapSearchEntity(itemId)
}
