/*
 * Decides from an opening-hours string of the form "HH:mm - HH:mm" whether a charging point is
 * open around the clock or open at the current device time. Both public checks split that string
 * at the dash. The current-time check passes the two halves to a private helper that compares
 * times of day only.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

data class OpeningTime(
    val name: String? = null,
    val openingHours: String? = null,
) : Serializable {

    /**
     * Reformats the current time as HH:mm so only the time of day is compared. When the start is
     * after the end, the range wraps past midnight, so "22:00 - 06:00" is open at 23:30 and at
     * 05:00. Input that cannot be parsed gives false.
     */
    private fun checkCurrentTimeIsBetweenGivenString(firstTime: String, secondTime: String): Boolean =
        try {
            val sdf = SimpleDateFormat("HH:mm")
            val date = sdf.parse(firstTime)
            val date1 = sdf.parse(secondTime)
            val currentDate = sdf.parse(sdf.format(Date()))
            if (date.compareTo(date1) <= 0) {
                currentDate.compareTo(date) >= 0 && currentDate.compareTo(date1) <= 0
            } else {
                currentDate.compareTo(date) >= 0 || currentDate.compareTo(date1) <= 0
            }
        } catch (e: IndexOutOfBoundsException) {
            false
        } catch (e: ParseException) {
            false
        }

    /**
     * True only for a start of 00:00 and an end of 23:59 or 24:00, as in "00:00 - 24:00".
     */
    fun isChargingPointOpened24h(): Boolean =
        openingHours?.substringBefore(" -") == OPEN_HOUR && (openingHours.substringAfter("- ") == CLOSED_HOUR_1 || openingHours.substringAfter(
            "- "
        ) == CLOSED_HOUR_2)

    /**
     * A null openingHours gives false.
     */
    fun isChargingPointOpenedNow(): Boolean =
        openingHours?.substringBefore(" -")?.let {
            openingHours.substringAfter("- ").let { it1 ->
                checkCurrentTimeIsBetweenGivenString(
                    it, it1
                )
            }
        } ?: false

    companion object {
        private const val OPEN_HOUR = "00:00"
        private const val CLOSED_HOUR_1 = "23:59"
        private const val CLOSED_HOUR_2 = "24:00"
    }
}
