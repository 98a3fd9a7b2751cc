/*
 * Builds the domain station list from a stations DTO, one station per entry in server order,
 * converting the schedule, autostart and per-connector status values through each type's of
 * function.
 */
package com.drarorio.network

import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.ScheduleState
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationChargingPointStatus
import com.drarorio.domain.model.StationStatus
import com.drarorio.network.response.StationsDto

internal object MyChargingStationsMapper : Function1<StationsDto, List<Station>> {
    override fun invoke(stationsDto: StationsDto): List<Station> {
        // Connector statuses inside each station are sorted by connectorId ascending, so ids 3, 1,
        // 2 come out as 1, 2, 3, and equal ids keep their server order.
        return stationsDto.stations.map { dto ->
            Station(
                stationName = dto.name,
                scheduleState = ScheduleState.of(dto.scheduleState),
                imageUrl = dto.imageUrl,
                chargingPointsStatuses = dto.chargingPointsStatuses.map { pointStatusDto ->
                    StationChargingPointStatus(
                        connectorId = pointStatusDto.connectorId,
                        status = StationStatus.of(pointStatusDto.status),
                    )
                }.sortedBy { stationChargingPointStatus -> stationChargingPointStatus.connectorId },
                autostartStatus = AutostartStatus.of(dto.autostartStatus),
            )
        }
    }
}
