/*
 * Carries one schedule rule's start and end hours to and from the network, copying both values as
 * they are; either hour may be null, and no range is checked.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.ScheduleRule
import com.google.gson.annotations.SerializedName

data class ScheduleRuleDto(
    @SerializedName("startHour")
    val startHour: Int?,
    @SerializedName("endHour")
    val endHour: Int?
) {
    companion object {
        fun from(scheduleRule: ScheduleRule): ScheduleRuleDto {
            return ScheduleRuleDto(scheduleRule.startHour, scheduleRule.endHour)
        }

        fun mapToScheduleRule(scheduleRuleDto: ScheduleRuleDto): ScheduleRule {
            return ScheduleRule(scheduleRuleDto.startHour, scheduleRuleDto.endHour)
        }
    }

}
