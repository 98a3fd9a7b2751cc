/*
 * Serializable day name and opening-hours text, each optional and null when absent.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOpeningTime(
    val dayName: String? = null,
    val openingHours: String? = null,
)
