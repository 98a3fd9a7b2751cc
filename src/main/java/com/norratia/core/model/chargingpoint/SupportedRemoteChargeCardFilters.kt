/*
 * Wraps the allowedEmsps list used to filter charge cards, as a serializable value.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable

data class SupportedRemoteChargeCardFilters(
    val allowedEmsps: List<String>
) : Serializable
