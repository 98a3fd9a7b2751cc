/*
 * Gson model of one connector in a search result, holding its power and plug type, both nullable.
 */
package com.norratia.incharge.core.network.model.search

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType

data class NetworkChargingPointSearchConnector(

    @SerializedName("power")
    var power: Int? = null,

    @SerializedName("type")
    var pluginType: NetworkPlugType? = null

)
