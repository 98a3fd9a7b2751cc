/*
 * Pairs a price component type with its priced elements as a serializable value.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable

data class PriceComponent(
    val elements: List<PriceComponentElement>,
    val type: PriceComponentType,
) : Serializable
