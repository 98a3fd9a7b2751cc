/*
 * Bundles charging-point filter criteria, defaulting to false flags, a 0 to Int.MAX_VALUE power
 * range and no plug types.
 */
package com.drarorio.domain.filter

import com.norratia.core.model.chargingpoint.PlugType

/**
 * As a data class, copy() changes single criteria and equal criteria compare equal.
 */
data class ChargingFilterParams (
    val availableOnly: Boolean = false,
    val remoteStartFromApp: Boolean = false,
    val powerMin: Int = 0,
    val powerMax: Int = Int.MAX_VALUE,
    val requiredPlugTypes: Set<PlugType> = emptySet()
)
