/*
 * Pairs a list of pricing entries, empty by default but nullable, with a currency.
 */
package com.norratia.core.model.chargingpoint

data class TimeBasePriceSet(
    val prices: List<PricingNew>? = kotlin.collections.emptyList(),
    val currency: String?
)
