/*
 * Couples a charging location with its charging points; shouldFilter defaults to true when not
 * passed.
 */
package com.drarorio.domain.model

import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew

data class SelectedChargingLocation(
    val chargingLocation: ChargingGroupV2,
    val chargingPoints: List<ChargingPointNew>,
    val shouldFilter: Boolean = true
)
