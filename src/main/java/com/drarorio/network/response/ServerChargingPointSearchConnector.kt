/*
 * Response model for a connector in search results; the JSON key "type" maps to pluginType.
 */
package com.drarorio.network.response

import com.norratia.core.model.chargingpoint.PlugType
import com.google.gson.annotations.SerializedName

data class ServerChargingPointSearchConnector(
    @SerializedName("power") var power: Int? = null,
    @SerializedName("type") var pluginType: PlugType? = null
)
