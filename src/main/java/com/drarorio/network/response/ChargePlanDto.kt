/*
 * Holds charging periods whose start times arrive as raw text and converts them into the domain
 * charge plan, with one domain period per DTO period in the same order.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.ChargePlan
import java.time.LocalDateTime

data class ChargePlanDto(val periods: List<Period>) {

    fun toChargePlan(): ChargePlan = ChargePlan(
        periods = periods.map { period ->
            com.drarorio.domain.model.Period(
                startTime = LocalDateTime.parse(period.startTime),
                percentage = period.percentageOfMaxChargingPower
            )
        }
    )

    data class Period(
        val startTime: String,
        val percentageOfMaxChargingPower: Int
    )

}
