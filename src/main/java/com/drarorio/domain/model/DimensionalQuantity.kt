/*
 * Holds a float value with its unit string; instances compare by value.
 */
package com.drarorio.domain.model

data class DimensionalQuantity(
        val value: Float,
        val unit: String
)
