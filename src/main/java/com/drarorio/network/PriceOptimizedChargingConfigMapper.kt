/*
 * Wraps the DTO's toPriceOptimizedConfigAndState extension as a function object, so the
 * price-optimized charging config with state can be mapped wherever a plain function is expected.
 */
package com.drarorio.network

import com.drarorio.domain.model.PriceOptimizedChargingConfigWithState
import com.drarorio.network.response.GetPriceOptimizedChargingConfigWithStateDto
import com.drarorio.network.response.toPriceOptimizedConfigAndState

internal object PriceOptimizedChargingConfigMapper :
    (GetPriceOptimizedChargingConfigWithStateDto) -> PriceOptimizedChargingConfigWithState {

    override fun invoke(
        it: GetPriceOptimizedChargingConfigWithStateDto
    ): PriceOptimizedChargingConfigWithState = it.toPriceOptimizedConfigAndState()
}
