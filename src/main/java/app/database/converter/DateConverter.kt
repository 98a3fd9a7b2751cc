package app.database.converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds; null stays null both ways.
 */
class DateConverter {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    fun toTimestamp(date: Date?): Long? = fromDate(date)

    fun fromTimestamp(timestamp: Long?): Date? = toDate(timestamp)
}
