/*
 * Converts PriceComponents to and from JSON text with Gson so Room can store it in one column.
 */
package com.drarorio.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norratia.core.model.chargingpoint.PriceComponents

class PriceComponentsConverter {
    @TypeConverter
    fun fromPriceComponent(priceComponents: PriceComponents?): String {
        val type = object : TypeToken<PriceComponents>() {}.type
        // A null value is written as the JSON literal "null", which reads back as null.
        return Gson().toJson(priceComponents, type)
    }

    @TypeConverter
    fun toPriceComponent(value: String): PriceComponents? {
        val gson = Gson()
        val type = object : TypeToken<PriceComponents>() {}.type
        // Malformed JSON yields null instead of throwing, so a corrupt row reads as missing.
        return try {
            gson.fromJson(value, type)
        } catch (e: Exception) {
            null
        }
    }
}
