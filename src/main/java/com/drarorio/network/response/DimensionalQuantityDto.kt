/*
 * Pairs a float value with a unit string and copies both unchanged into the domain
 * DimensionalQuantity, with no unit conversion.
 */
package com.drarorio.network.response

import com.drarorio.domain.model.DimensionalQuantity

data class DimensionalQuantityDto(
    val value: Float,
    val unit: String
) {

    fun toDimensionalQuantity(): DimensionalQuantity {
        return DimensionalQuantity(
            value = value,
            unit = unit
        )
    }

}
