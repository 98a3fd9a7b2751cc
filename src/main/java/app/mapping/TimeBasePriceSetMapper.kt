/*
 * Converts a network time-based price set into the core model, giving null when the input is null
 * or its price list is null or empty.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.TimeBasePriceSet
import com.norratia.incharge.core.network.model.chargingpoint.NetworkTimeBasedPriceSet

fun NetworkTimeBasedPriceSet?.toTimeBasePriceSet(): TimeBasePriceSet? {
    return this?.takeIf { set -> set.prices?.isNotEmpty() == true }?.let { set ->
        TimeBasePriceSet(
            prices = set.prices!!.map { price -> price.toPricing() },
            currency = set.currency,
        )
    }
}
