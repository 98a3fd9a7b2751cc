/*
 * Holds one price entry with optional minute and time-of-day bounds. It checks whether the current
 * time of day falls in the entry's window and whether that window covers the whole day.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

data class PriceComponentElement(
    val price: BigDecimal,
    val startMinute: Int?,
    val endMinute: Int?,
    val timeFrom: String?,
    val timeTo: String?,
) : Serializable {
    /**
     * If either bound is missing, the price applies at any time. A window whose start is after its
     * end wraps past midnight, so 20:00 to 07:00 matches 23:00.
     */
    fun isCurrentTimePricing(): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        if (timeFrom != null && timeTo != null) {
            val date = sdf.parse(timeFrom)
            val date1 = sdf.parse(timeTo)
            val currentDate = sdf.parse(sdf.format(Date()))
            if (date.compareTo(date1) > 0) {
                return (currentDate.compareTo(date) >= 0 || currentDate.compareTo(date1) <= 0)
            }
            return (currentDate.compareTo(date) >= 0 && currentDate.compareTo(date1) <= 0)
        }
        return true
    }

    fun isFullDayValid(): Boolean {
        // Accepts the start with or without a leading zero.
        return (timeFrom == "00:00" || timeFrom == "0:00") && timeTo == "24:00"
    }
}
