/*
 * Pairs a configuration state with a configuration that may be absent.
 */
package com.drarorio.domain.model

data class PriceOptimizedChargingConfigWithState(
    val configState: ConfigState,
    val configuration: PriceOptimizedChargingConfig? = null
)
