/*
 * Pairs a charging group with a start date and a stop date.
 */
package com.drarorio.domain.model

import java.util.Date

data class MonitoredChargingGroup(
    val chargingGroup: ChargingGroup,
    val startDate: Date,
    val stopDate: Date
)
