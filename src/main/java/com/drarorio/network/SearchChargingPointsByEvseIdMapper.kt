/*
 * Converts network search traces into domain charging-point search traces, handing each one to the
 * middleware converter and keeping the input order.
 */
package com.drarorio.network

import com.drarorio.domain.model.ChargingPointSearchTrace
import com.drarorio.network.middleware.MiddlewareChargingPointSearchTrace
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace

object SearchChargingPointsByEvseIdMapper :
    (List<NetworkChargingPointSearchTrace>) -> List<ChargingPointSearchTrace> {

    override fun invoke(serverChargingPointsSearchTraces: List<NetworkChargingPointSearchTrace>): List<ChargingPointSearchTrace> {
        return mutableListOf<ChargingPointSearchTrace>().apply {
            serverChargingPointsSearchTraces.forEach {
                // A trace that the converter returns as null is skipped, so the result can be
                // shorter than the input or empty.
                MiddlewareChargingPointSearchTrace.toChargingPointSearchTrace(it)?.let { chargingPoint ->
                    add(chargingPoint)
                }
            }
        }
    }
}
