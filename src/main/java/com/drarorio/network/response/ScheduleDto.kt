/*
 * Converts a Schedule to and from its Gson-serialized form, mapping each day rule through
 * DayRuleDto and keeping the list order.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.Schedule
import com.google.gson.annotations.SerializedName

data class ScheduleDto(
    @SerializedName("schedule")
    val schedule: List<DayRuleDto>
) {
    companion object {
        fun from(schedule: Schedule): ScheduleDto {
            return ScheduleDto(schedule.dayRules.map { DayRuleDto.from(it) })
        }

    }

    fun mapToSchedule(): Schedule {
        return Schedule(schedule.map { DayRuleDto.mapToDayRule(it) })
    }

}
