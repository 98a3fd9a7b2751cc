/*
 * Serializable power range with min and max integer values, read by kotlinx.serialization.
 */
package com.norratia.incharge.core.network.model.favorite

import kotlinx.serialization.Serializable

@Serializable
data class Power(
    val min: Int,
    val max: Int,
)
