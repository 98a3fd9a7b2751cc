/*
 * Pairs one charging point with optional start and stop dates.
 */
package com.norratia.incharge.core.network.model.favorite

import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint
import com.norratia.incharge.core.network.model.util.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Each Date goes through DateSerializer, since kotlinx.serialization has no built-in
 * java.util.Date support; either date may be null.
 */
@Serializable
public data class NetworkMonitoredChargingPoint(
    val chargingPoint: NetworkChargingPoint,

    @Serializable(with = DateSerializer::class)
    val start: Date?,
    @Serializable(with = DateSerializer::class)
    val stop: Date?,
)
