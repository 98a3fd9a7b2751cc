/*
 * Turns the status response into an id-to-status map, throwing InvalidServerDataException only
 * when chargingPoints is null.
 */
package com.drarorio.network

import com.drarorio.network.exception.InvalidServerDataException
import com.drarorio.network.response.ServerChargingPointsStatusResponse
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus

val ChargingPointsStatusesTransform: (ServerChargingPointsStatusResponse) -> Map<Long, NetworkChargingPointStatus> = { response ->
    response.chargingPoints?.map {
        val id = it.id
        val status = it.status

        // Incomplete entries are dropped; for ids [1, null, 1], toMap keeps the last status for 1.
        if (id == null || status == null) null else id to status
    }?.filterNotNull()?.toMap() ?: throw InvalidServerDataException()
}
