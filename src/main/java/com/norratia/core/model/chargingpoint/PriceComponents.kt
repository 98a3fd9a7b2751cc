/*
 * Groups price components under one currency; the component list may be null.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable

data class PriceComponents(
    val components: List<PriceComponent>? = null,
    val currency: String,
) : Serializable
