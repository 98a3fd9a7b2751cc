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

    @Throws(ParseException::class)
    fun isCurrentTimePricing(): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        val date = sdf.parse(timeFrom)
        val date1 = sdf.parse(timeTo)
        val currentDate = sdf.parse(sdf.format(Date()))
        return (currentDate.compareTo(date) >= 0 && currentDate.compareTo(date1) <= 0)
    }

}
