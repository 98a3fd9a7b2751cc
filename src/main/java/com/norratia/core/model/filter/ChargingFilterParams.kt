/*
 * Immutable charging filter settings; defaults are false flags, power from 0 to Int.MAX_VALUE and
 * no required plug types.
 */
package com.norratia.core.model.filter

import com.norratia.core.model.chargingpoint.PlugType

data class ChargingFilterParams(
    val availableOnly: Boolean = false,
    val remoteStartFromApp: Boolean = false,
    val internalStationsOnly: Boolean = false,
    val powerMin: Int = 0,
    val powerMax: Int = Int.MAX_VALUE,
    val requiredPlugTypes: Set<PlugType> = emptySet()
)
