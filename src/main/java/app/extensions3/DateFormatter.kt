/*
 * Formats and parses dates for display. It uses shared SimpleDateFormat patterns, Joda-Time for
 * month logic and java.time for ISO-8601 zoned strings. formatIsoDate builds on parseIsoDate, and
 * formatRelativeMonth falls back to getMonthName or getMonthNameWithYear, which map month numbers
 * 1 to 12 to string resources. The Date formatters catch any exception, print its stack trace and
 * return an empty string or null instead of throwing.
 */
package app.extensions3

import android.content.Context
import android.text.format.DateUtils
import app.core.StringRes
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * These patterns are top-level vars shared by every caller, formatting in the default locale and
 * time zone in effect when they were created.
 */
var timeFormat = SimpleDateFormat("HH:mm")

var shortDateTimeFormat = SimpleDateFormat("dd-MM, HH:mm")
var fullDateTimeFormat = SimpleDateFormat("dd MMMM yyyy   |   HH:mm")
var dateFormat = SimpleDateFormat("dd.MM.yyyy")
var dateTimeFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm")

var timeOnlyFormat = SimpleDateFormat("HH:mm")

var monthYearFormat = SimpleDateFormat("MMMM yyyy")
var monthNameFormat = SimpleDateFormat("MMMM")

/**
 * This method converts iso format datetime string to specified format (default = HH:mm)
 */

fun String.formatIsoDate(
    toFormat: String = "HH:mm"
): String = try {
    // A new formatter is built on each call from the requested pattern, so the output follows the
    // device time zone; for example, an input at 10:15Z formats as 11:15 on a device at UTC+1.
    val formatter = SimpleDateFormat(toFormat, Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    // parseIsoDate throws on any string that is not an ISO zoned date-time, and the catch turns
    // that into an empty string.
    formatter.format(parseIsoDate())
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun Date.formatDate(): String {
    return try {
        dateFormat.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun Date.formatDateTime(): String? {
    return try {
        dateTimeFormat.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Date.formatDateOrToday(context: Context): String? {
    return try {
        val date: Date = this

        // DateUtils.isToday compares against the current local day; a time today yields the
        // today_at string with HH:mm filled in, and any other day yields "dd-MM, HH:mm".
        if (DateUtils.isToday(date.time)) {
            context.getString(StringRes.today_at, timeFormat.format(date))
        } else {
            shortDateTimeFormat.format(date)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun DateTime.formatRelativeMonth(context: Context): String {
    val now = DateTime.now()
    // Going back one month from the first of the current month handles the year boundary, so in
    // January this gives December of the previous year.
    val oneMonthAgo = DateTime(now.year, now.monthOfYear, 1, 0, 0)
        .minusMonths(1)

    // Branch order matters: the current month comes first, then the previous month (possibly last
    // year), then any other month of this year by name alone, and all remaining months by name
    // with the year.
    return when {
        year == now.year && monthOfYear == now.monthOfYear -> {
            context.getString(StringRes.this_month)
        }
        year == oneMonthAgo.year && monthOfYear == oneMonthAgo.monthOfYear -> {
            context.getString(StringRes.last_month)
        }
        year == now.year -> {
            toDate().getMonthName(context)
        }
        else -> {
            toDate().getMonthNameWithYear(context)
        }
    }
}

fun Date.getDayName(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // Always gives the English day name, such as "Monday", whatever the device locale.
    return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)!!
}

/**
 * Returns the duration format with [ dd - hh - mm ] format.
 * if the difference is 10 days, 2 hrs and 30 mins the result would be [ 10d 2h 30m ]
 */
fun String.formatDuration(
    date: ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC)
): String {

    // This string must be an ISO zoned date-time, and a parse failure here is not caught.
    val fromDate = ZonedDateTime.parse(this, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    val diffMillis = java.time.Duration.between(fromDate, date).toMillis()

    val MILLIS_IN_SECOND = 1000
    val MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60
    val MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60
    val MILLIS_IN_DAY = MILLIS_IN_HOUR * 24

    // For example, 873,000,000 ms gives 10 days with 9,000,000 ms left, which is 2 hours, and the
    // remainder modulo one hour is 1,800,000 ms, which is 30 minutes, so the result is "10d 2h
    // 30m". Seconds are truncated.
    val days = diffMillis / MILLIS_IN_DAY
    val hours = (diffMillis % MILLIS_IN_DAY) / MILLIS_IN_HOUR
    val minutes = (diffMillis % MILLIS_IN_HOUR) / MILLIS_IN_MINUTE
    val remainingMillis = diffMillis % MILLIS_IN_MINUTE

    // Leading zero units are dropped, so 0 days and 0 hours give just "45m".
    val format: String = if (days > 0) {
        String.format("%dd %dh %dm", days, hours, minutes)
    } else {
        if (hours > 0) {
            String.format("%dh %dm", hours, minutes)
        } else {
            String.format("%dm", minutes)
        }
    }

    return format
}

/**
 * Only the instant survives, because a Date holds milliseconds and no zone.
 */
fun String.parseIsoDate(): Date =
    Date.from(ZonedDateTime.parse(this, DateTimeFormatter.ISO_ZONED_DATE_TIME).toInstant())

fun Date.startOfMonth(): DateTime {
    // The midnight on the first day of the month is computed in the default time zone.
    return DateTime(this.time).withDayOfMonth(1).withMillisOfDay(0)
}

fun Date.getMonthName(context: Context): String {
    return context.getString(
        when (DateTime(this).monthOfYear) {
            1 -> StringRes.january
            2 -> StringRes.february
            3 -> StringRes.march
            4 -> StringRes.april
            5 -> StringRes.may
            6 -> StringRes.june
            7 -> StringRes.july
            8 -> StringRes.august
            9 -> StringRes.september
            10 -> StringRes.october
            11 -> StringRes.november
            12 -> StringRes.december
            else -> 0
        }
    )
}

fun Date.getMonthNameWithYear(context: Context): String {
    val dateTime = DateTime(this)
    // Produces the localized month name, a space and the full year.
    return "${this.getMonthName(context)} ${dateTime.year}"
}
