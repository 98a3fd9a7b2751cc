/*
 * Parses ISO-8601 UTC timestamps with millisecond precision and gives today's weekday name in
 * upper case.
 */
package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object IsoDateFormat {

    /**
     * The 'Z' is a literal, so it is correct only because the time zone is forced to UTC.
     */
    val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Input that fails to parse yields null instead of an exception.
     */
    fun parseUtc(utc: String): Date? = try {
        formatter.parse(utc)
    } catch (e: Exception) {
        null
    }

    fun todayName(): String {
        // Uses the default time zone; a Monday gives "Monday", then "MONDAY".
        val dayName = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)!!
        return dayName.uppercase(Locale.getDefault())
    }

}
