package app.database.converter

import androidx.room.TypeConverter
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.SupportedCreditCardType
import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod

/**
 * Stores the session status, credit card type and matched payment method by enum constant name.
 * Null or unknown text reads back as null.
 */
class ChargingSessionStatusConverter {
    @TypeConverter
    fun toStatusString(status: ChargingSessionStatus?): String? = status?.name

    @TypeConverter
    fun toStatus(value: String?): ChargingSessionStatus? =
        ChargingSessionStatus.values().firstOrNull { it.name == value }

    @TypeConverter
    fun toCreditCardString(type: SupportedCreditCardType?): String? = type?.name

    @TypeConverter
    fun toCreditCardType(value: String?): SupportedCreditCardType? =
        SupportedCreditCardType.values().firstOrNull { it.name == value }

    fun encode(type: SupportedCreditCardType?): String? = toCreditCardString(type)

    fun decode(value: String?): SupportedCreditCardType? = toCreditCardType(value)

    @TypeConverter
    fun fromMatchedPaymentMethod(type: NetworkActiveSessionMatchedPaymentMethod?): String? = type?.name

    @TypeConverter
    fun toMatchedPaymentMethod(value: String?): NetworkActiveSessionMatchedPaymentMethod? =
        NetworkActiveSessionMatchedPaymentMethod.values().firstOrNull { it.name == value }
}
