/*
 * Pairs a start time with a percentage, one step of a schedule.
 */
package com.drarorio.domain.model

import java.time.LocalDateTime

data class Period(
    val startTime: LocalDateTime,
    val percentage: Int
)
