/*
 * Maps one connector entry from JSON through Gson, with nullable, mutable numeric ratings and a
 * PlugType enum read from the pluginType key.
 */
package com.drarorio.network.response

import com.norratia.core.model.chargingpoint.PlugType
import com.google.gson.annotations.SerializedName

data class ServerConnector(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("current")
    var current: Int? = null,
    @SerializedName("power")
    var power: Int? = null,
    @SerializedName("voltage")
    var voltage: Int? = null,
    @SerializedName("pluginType")
    var pluginType: PlugType? = null
)
