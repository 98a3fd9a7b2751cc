/*
 * Converts a DimensionalQuantityDto into the domain DimensionalQuantity through its
 * toDimensionalQuantity extension.
 */
package com.drarorio.network

import com.drarorio.domain.model.DimensionalQuantity
import com.drarorio.network.response.DimensionalQuantityDto

val ConsumedEnergyTransform: (DimensionalQuantityDto) -> DimensionalQuantity = {
    it.toDimensionalQuantity()
}
