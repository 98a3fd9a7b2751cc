/*
 * Copies the session, per-kWh and per-minute prices and their time window from NetworkPrice into
 * PricingNew.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.PricingNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPrice

fun NetworkPrice.toPricing(): PricingNew = PricingNew(
    priceSession = this.priceSession,
    priceKwh = this.priceKwh,
    priceMinute = this.priceMinute,
    timeFrom = this.timeFrom,
    timeTo = this.timeTo,
)
