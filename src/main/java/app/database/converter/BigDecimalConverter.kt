package app.database.converter

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Stores amounts as REAL; null stays null both ways.
 */
class BigDecimalConverter {
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): Double? = value?.toDouble()

    @TypeConverter
    fun toBigDecimal(value: Double?): BigDecimal? = value?.let { BigDecimal.valueOf(it) }

    fun toDouble(value: BigDecimal?): Double? = fromBigDecimal(value)

    fun fromDouble(value: Double?): BigDecimal? = toBigDecimal(value)
}
