package app.favorite

import app.charging.session.DatabaseChargingSession
import app.charging.session.DatabaseChargingSessionDetails
import app.favorite.ChargingPointMapper.toChargingPoint
import com.drarorio.domain.model.chargingSession.ChargingSession

/**
 * Charging session ↔ charging_session row. The row keeps the point's uuid in uppercase, the form
 * the charging_point rows use; the point itself comes back from the joined details.
 */
object ChargingSessionMapper {

    fun DatabaseChargingSessionDetails.toChargingSession() = ChargingSession(
        id = chargingSessionModel.id,
        sessionId = chargingSessionModel.sessionId,
        status = chargingSessionModel.status,
        chargingPoint = chargingPoint.toChargingPoint(),
        statusChangeReason = chargingSessionModel.statusChangeReason,
        serverStartDate = chargingSessionModel.serverStartDate,
        startDate = chargingSessionModel.startDate,
        endDate = chargingSessionModel.endDate,
        cost = chargingSessionModel.cost,
        paymentHashToken = chargingSessionModel.paymentHashToken,
        paymentName = chargingSessionModel.paymentName,
        paymentType = chargingSessionModel.paymentType,
        paymentCreditCardType = chargingSessionModel.paymentCreditCardType
    )

    fun ChargingSession.toEntity() = DatabaseChargingSession(
        id = id,
        sessionId = sessionId,
        chargingPointUUID = chargingPoint!!.uuid.toString().uppercase(),
        status = status,
        statusChangeReason = statusChangeReason,
        serverStartDate = serverStartDate,
        startDate = startDate,
        endDate = endDate,
        cost = cost,
        paymentHashToken = paymentHashToken,
        paymentType = paymentType,
        paymentCreditCardType = paymentCreditCardType,
        paymentName = paymentName
    )
}
