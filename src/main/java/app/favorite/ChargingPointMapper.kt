package app.favorite

import app.charging.session.ChargingPoint
import app.charging.session.ChargingPointWithConnectors
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import java.util.UUID

/**
 * Charging point ↔ charging_point row. The uuid is stored in uppercase, the form the connectors
 * and monitored rows use; the row's flat address columns hold the location, and its name column
 * the point's display name (the row has no column of its own for it).
 */
object ChargingPointMapper {

    fun ChargingPointNew.toEntity() = ChargingPoint(
        uuid = uuid.toString().uppercase(),
        stationUUID = stationUUID?.toString(),
        status = status,
        operator = operator,
        subOperator = subOperator,
        isRemoteChargingPossible = remoteChargingPossible,
        name = displayName,
        evseId = evseId,
        visualId = visualId,
        owner = owner,
        currency = null,
        priceComponents = priceComponent,
        priceSession = null,
        priceKwh = null,
        priceMinute = null,
        address = location.address,
        city = location.city,
        postalcode = location.postalCode,
        country = location.country,
        latitude = location.coordinates.latitude,
        longitude = location.coordinates.longitude,
        canReportIssues = canReportIssues
    )

    fun ChargingPointWithConnectors.toChargingPoint() = ChargingPointNew(
        uuid = UUID.fromString(chargingPoint.uuid),
        stationUUID = chargingPoint.stationUUID?.let { UUID.fromString(it) },
        status = chargingPoint.status,
        location = Location(
            coordinates = Coordinates(chargingPoint.latitude, chargingPoint.longitude),
            address = chargingPoint.address,
            city = chargingPoint.city,
            postalCode = chargingPoint.postalcode,
            country = chargingPoint.country
        ),
        operator = chargingPoint.operator,
        subOperator = chargingPoint.subOperator,
        priceComponent = chargingPoint.priceComponents,
        displayName = chargingPoint.name,
        evseId = chargingPoint.evseId,
        visualId = chargingPoint.visualId,
        connectors = connectors.map { ConnectorNew(id = it.id, power = it.power, plugType = it.plugType) }.toSet(),
        remoteChargingPossible = chargingPoint.isRemoteChargingPossible,
        owner = chargingPoint.owner,
        canReportIssues = chargingPoint.canReportIssues
    )
}
