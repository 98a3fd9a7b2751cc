/*
 * Turns dates and millisecond or second counts into display text. Durations come out as
 * zero-padded "HH:MM:SS", as a short phrase built from the two leading units, or as hours and
 * minutes. The two-date overloads subtract start from end first. Clock times go through one shared
 * HH:mm formatter.
 */
package com.drarorio.domain.presenter

import util.IsoDateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DatePrinter {

    /**
     * A single US-locale 24-hour formatter that both printHour overloads share.
     */
    private var hourMinuteFormat =
        SimpleDateFormat("HH:mm", Locale.US)

    /**
     * Print the *durationInMillis* in format "HH:MM:SS"
     */
    fun printDuration(durationInMillis: Long): String? {
        return try {
            // Hours are not wrapped at 24: 3725000 ms gives "01:01:05", and 90000000 ms gives
            // "25:00:00".
            val hms = String.format(
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(durationInMillis),
                TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % 60,
                TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % 60
            )
            hms
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun printDuration(startDate: Date, endDate: Date): String? {
        return printDuration(endDate.time - startDate.time)
    }

    fun printDurationPretty(startDate: Date, endDate: Date): String? {
        return try {
            val durationMillis = endDate.time - startDate.time

            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60

            // The largest non-zero unit decides the form: 3725000 ms gives "1 h 2 min" with
            // seconds dropped, 125000 gives "2 min 5 s", and 5000 gives "5 s".
            when {
                hours > 0 -> {
                    "$hours h $minutes min"
                }
                minutes > 0 -> {
                    "$minutes min $seconds s"
                }
                else -> {
                    "$seconds s"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same unit selection as the Date overload, applied to a duration that is already known.
     */
    fun printDurationPretty(durationMillis: Long): String? {
        return try {
            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60

            when {
                hours > 0 -> {
                    "$hours h $minutes min"
                }
                minutes > 0 -> {
                    "$minutes min $seconds s"
                }
                else -> {
                    "$seconds s"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun printHour(calendar: Calendar): String {
        return printHour(calendar.time)
    }

    fun printHour(date: Date): String {
        return hourMinuteFormat.format(date)
    }

    fun formatToUtc(date: Date): String {
        return IsoDateFormat.formatter.format(date)
    }

    /**
     * Seconds are truncated, not rounded: 3725 s becomes 62 minutes, that is 1 hour and 2 minutes,
     * printed "1:02 h".
     */
    fun getDurationHMM(timeInSeconds: Long): String {
        val timeInMinutes = timeInSeconds / 60
        val hours = timeInMinutes / 60
        val minutes = timeInMinutes - (hours * 60)
        val minutesString = String.format("%02d", minutes)
        return "$hours:$minutesString h"
    }
}
