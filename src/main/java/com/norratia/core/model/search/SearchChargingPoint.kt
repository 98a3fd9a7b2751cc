/*
 * Holds one charging point returned by a search: its ids, station, display name with its match
 * spans, status, location, connector set and an optional time-based price set.
 */
package com.norratia.core.model.search

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.chargingpoint.TimeBasePriceSet
import com.norratia.core.model.location.Location

data class SearchChargingPoint(
    val chargingPointId: Long,
    val stationId: Long,
    val uuid: String,
    val stationName: String,
    val displayName: String,
    val displayNameMatches: List<DisplayNameMatch>,
    val status: ChargingPointStatus,
    val location: Location,
    val connectors: Set<ConnectorNew>,
    val timeBasedPriceSet: TimeBasePriceSet?
)
