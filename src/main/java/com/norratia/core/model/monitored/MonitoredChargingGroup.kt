/*
 * Pairs a charging group with an optional monitoring start and stop date.
 */
package com.norratia.core.model.monitored

import com.norratia.core.model.charginggroup.ChargingGroup
import java.util.Date

data class MonitoredChargingGroup (

    val chargingGroup: ChargingGroup,

    val startDate: Date?,

    val stopDate: Date?
)
