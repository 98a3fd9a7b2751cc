/*
 * Maps the stations statuses DTO to one entry per station, each holding the station name and its
 * connector statuses converted through StationStatus.of.
 */
package com.drarorio.network

import com.drarorio.domain.model.StationChargingPointStatus
import com.drarorio.domain.model.StationChargingPointsStatuses
import com.drarorio.domain.model.StationStatus
import com.drarorio.network.response.StationsStatusesDto

internal object StationsStatusesMapper : Function1<StationsStatusesDto, List<StationChargingPointsStatuses>> {
    override fun invoke(stationsStatusesDto: StationsStatusesDto): List<StationChargingPointsStatuses> {
        // Unlike MyChargingStationsMapper, connector statuses here keep the order the server sent,
        // and an empty station list gives an empty result.
        return stationsStatusesDto.stationsChargingPointsStatuses.map { dto ->
            StationChargingPointsStatuses(
                stationName = dto.stationName,
                chargingPointsStatuses = dto.chargingPointsStatuses.map { pointDto ->
                    StationChargingPointStatus(
                        connectorId = pointDto.connectorId,
                        status = StationStatus.of(pointDto.status),
                    )
                }
            )
        }
    }
}
