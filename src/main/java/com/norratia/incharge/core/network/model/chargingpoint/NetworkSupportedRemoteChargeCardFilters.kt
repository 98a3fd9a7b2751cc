/*
 * Serializable filter wrapping one required, non-null list of allowedEmsps strings.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSupportedRemoteChargeCardFilters(
    val allowedEmsps: List<String>
)
