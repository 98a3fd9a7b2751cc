package app.database.converter

import androidx.room.TypeConverter
import com.norratia.core.model.chargingpoint.PlugType

/**
 * Stores a set of plug types as their constant names, sorted and joined by commas (the form
 * SQLite's GROUP_CONCAT gives over sorted plug types), so equal sets give equal text.
 */
class PlugTypeConverter {
    @TypeConverter
    fun fromPlugTypes(plugTypes: Set<*>?): String? =
        plugTypes?.map { (it as PlugType).name }?.sorted()?.joinToString(",")

    @TypeConverter
    fun toPlugTypes(value: String?): Set<PlugType>? =
        value?.split(",")?.filter { it.isNotBlank() }
            ?.mapNotNull { name -> PlugType.values().firstOrNull { it.name == name } }
            ?.toSet()
}
