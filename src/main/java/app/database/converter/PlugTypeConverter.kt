package app.database.converter

import androidx.room.TypeConverter
import com.norratia.core.model.chargingpoint.PlugType

/**
 * Stores a set of plug types as their constant names joined by commas, in the set's order: the same
 * text FavoriteRepository passes when it deletes a favourite by its plug types.
 */
class PlugTypeConverter {
    @TypeConverter
    fun fromPlugTypes(plugTypes: Set<*>?): String? =
        plugTypes?.joinToString(",") { (it as PlugType).name }

    @TypeConverter
    fun toPlugTypes(value: String?): Set<PlugType>? =
        value?.split(",")?.filter { it.isNotBlank() }
            ?.mapNotNull { name -> PlugType.values().firstOrNull { it.name == name } }
            ?.toSet()
}
