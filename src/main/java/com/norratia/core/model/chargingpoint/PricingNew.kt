/*
 * Holds session, per-kWh and per-minute prices with an optional time-of-day window, and checks
 * whether the current time falls inside it.
 */
package com.norratia.core.model.chargingpoint

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

data class PricingNew(
    val priceSession: BigDecimal? = null,
    val priceKwh: BigDecimal? = null,
    val priceMinute: BigDecimal? = null,
    val timeFrom: String? = null,
    val timeTo: String? = null,
) {

    /**
     * A null bound leaves that side open, so a start of 08:00 with no end matches until midnight.
     * The window does not wrap past midnight, and a time that cannot be parsed throws
     * ParseException.
     */
    @Throws(ParseException::class)
    fun isCurrentTimePricing(): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        val date = timeFrom?.let { sdf.parse(it) }
        val date1 = timeTo?.let { sdf.parse(it) }
        val currentDate = sdf.parse(sdf.format(Date()))
        return ((date == null || currentDate.compareTo(date) >= 0) && (date1 == null || currentDate.compareTo(date1) <= 0))
    }

}
