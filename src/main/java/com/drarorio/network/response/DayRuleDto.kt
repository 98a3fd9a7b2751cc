/*
 * Converts one day's schedule rules between the domain DayRule and this Gson DTO in both
 * directions, passing each rule to ScheduleRuleDto. The day string passes through unchanged, and
 * the rule order is kept.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.DayRule
import com.drarorio.domain.model.ScheduleRule
import com.google.gson.annotations.SerializedName

data class DayRuleDto(
    @SerializedName("day") val day: String,
    @SerializedName("rules") val rules: List<ScheduleRuleDto>
) {

    companion object {
        fun from(dayRule: DayRule): DayRuleDto {
            return DayRuleDto(
                day = dayRule.day,
                rules = dayRule.rules.map { rule: ScheduleRule -> ScheduleRuleDto.from(rule) }
            )
        }

        /**
         * This is the inverse of from. An empty rules list gives a DayRule with no rules, and a
         * failure in any single rule mapping fails the whole call.
         */
        fun mapToDayRule(dayRuleDto: DayRuleDto): DayRule {
            return DayRule(
                day = dayRuleDto.day,
                rules = dayRuleDto.rules.map { ruleDto ->
                    ScheduleRuleDto.mapToScheduleRule(ruleDto)
                }
            )
        }
    }

}
