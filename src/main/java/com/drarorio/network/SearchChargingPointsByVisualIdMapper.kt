/*
 * Converts network search traces into domain charging-point search traces, in the same way as the
 * EVSE-id mapper, keeping the input order.
 */
package com.drarorio.network

import com.drarorio.domain.model.ChargingPointSearchTrace
import com.drarorio.network.middleware.MiddlewareChargingPointSearchTrace
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace

object SearchChargingPointsByVisualIdMapper :
    (List<NetworkChargingPointSearchTrace>) -> List<ChargingPointSearchTrace> {

    override fun invoke(
        serverChargingPointsSearchTraces: List<NetworkChargingPointSearchTrace>
    ): List<ChargingPointSearchTrace> {
        return mutableListOf<ChargingPointSearchTrace>().apply {
            serverChargingPointsSearchTraces.forEach {
                // A null result from the middleware converter drops that trace, so an input with
                // nothing convertible gives an empty list.
                MiddlewareChargingPointSearchTrace.toChargingPointSearchTrace(it)?.let { chargingPoint ->
                    add(chargingPoint)
                }
            }
        }
    }
}
