package app.charging.session

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.PriceComponents

/**
 * One row of the charging_point table; the properties follow the table's column order.
 */
data class ChargingPoint(
    var uuid: String,
    var stationUUID: String?,
    var status: ChargingPointStatus,
    var operator: String,
    var subOperator: String?,
    var isRemoteChargingPossible: Boolean,
    var name: String?,
    var evseId: String?,
    var visualId: String?,
    var owner: String?,
    var currency: String?,
    var priceComponents: PriceComponents?,
    var priceSession: Double?,
    var priceKwh: Double?,
    var priceMinute: Double?,
    var address: String?,
    var city: String?,
    var postalcode: String?,
    var country: String?,
    var latitude: Double,
    var longitude: Double,
    @get:JvmName("isCanReportIssues")
    var canReportIssues: Boolean
)
