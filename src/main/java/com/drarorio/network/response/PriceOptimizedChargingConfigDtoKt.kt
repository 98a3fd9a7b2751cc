/*
 * Converts charging-config models to and from their network DTOs. Outgoing configs are wrapped in
 * SetPriceOptimizedChargingConfigDto, with week days flattened to their weekDay strings. Incoming
 * GetPriceOptimizedChargingConfigWithStateDto responses become
 * PriceOptimizedChargingConfigWithState, and their state and day strings are parsed back
 * leniently.
 */
@file:JvmName("PriceOptimizedChargingConfigDtoKt")

package com.drarorio.network.response

import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.ConfigState
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import com.drarorio.domain.model.PriceOptimizedChargingConfigWithState
import com.drarorio.domain.model.StateOfCharge
import com.drarorio.domain.model.WeekDay

fun StateOfCharge.toStateOfChargeDto() = StateOfChargeDto(
    current = current,
    expected = expected
)

fun ChangeConfigState.toConfigStateDto() = ConfigStateDto(
    state = name
)

/**
 * Days are sent as their weekDay strings, and the set keeps each day at most once.
 */
fun PriceOptimizedChargingConfig.toPriceOptimizedChargingConfigDto() =
    SetPriceOptimizedChargingConfigDto(
        configuration = PriceOptimizedChargingConfigDto(
            stateOfCharge = stateOfCharge.toStateOfChargeDto(),
            batteryCapacity = batteryCapacity,
            days = days.map { it.weekDay }.toSet(),
            endHour = endHour
        )
    )

/**
 * A missing configuration stays null rather than failing, while the state string is always mapped.
 */
fun GetPriceOptimizedChargingConfigWithStateDto.toPriceOptimizedConfigAndState() =
    PriceOptimizedChargingConfigWithState(
        configState = state.toConfigState(),
        configuration = configuration?.let { toPriceOptimizedConfig(it) }
    )

private fun toStateOfCharge(input: StateOfChargeDto) = StateOfCharge(
    current = input.current,
    expected = input.expected
)

/**
 * Day strings that match no WeekDay are dropped, so a set holding only unknown strings yields an
 * empty days set.
 */
private fun toPriceOptimizedConfig(input: PriceOptimizedChargingConfigDto) =
    PriceOptimizedChargingConfig(
        stateOfCharge = toStateOfCharge(input.stateOfCharge),
        batteryCapacity = input.batteryCapacity,
        days = input.days.mapNotNull { it.asWeekDay() }.toSet(),
        endHour = input.endHour
    )

/**
 * Matches each weekDay exactly and case-sensitively, and returns null when none matches.
 */
private fun String.asWeekDay() = WeekDay.values().find { it.weekDay == this }

/**
 * Case is ignored, so "on" gives ON; any other value, including an empty string, falls back to
 * NOT_CONFIGURED.
 */
private fun String.toConfigState() = when (this.uppercase()) {
    "ON" -> ConfigState.ON
    "OFF" -> ConfigState.OFF
    "NOT_AVAILABLE" -> ConfigState.NOT_AVAILABLE
    else -> ConfigState.NOT_CONFIGURED
}
