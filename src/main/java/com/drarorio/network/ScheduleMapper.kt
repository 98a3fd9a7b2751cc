/*
 * Exposes the schedule DTO's mapToSchedule conversion as a function object for callers expecting
 * one.
 */
package com.drarorio.network

import com.drarorio.domain.model.Schedule
import com.drarorio.network.response.ScheduleDto

internal object ScheduleMapper : (ScheduleDto) -> Schedule {

    override fun invoke(it: ScheduleDto): Schedule = it.mapToSchedule()
}
