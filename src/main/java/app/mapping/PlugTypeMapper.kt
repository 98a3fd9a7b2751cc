/*
 * Converts plug types in both directions with exhaustive whens. Each constant maps to the one of
 * the same name, so a round trip returns the starting value, and adding a constant to either enum
 * requires a new branch here.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType

fun PlugType.toNetworkPlugType(): NetworkPlugType {
    return when (this) {
        PlugType.TYPE_1 -> NetworkPlugType.TYPE_1
        PlugType.TYPE_2_MODE_3 -> NetworkPlugType.TYPE_2_MODE_3
        PlugType.CHADEMO -> NetworkPlugType.CHADEMO
        PlugType.CCS -> NetworkPlugType.CCS
    }
}

fun NetworkPlugType.toPlugType(): PlugType {
    return when (this) {
        NetworkPlugType.TYPE_1 -> PlugType.TYPE_1
        NetworkPlugType.TYPE_2_MODE_3 -> PlugType.TYPE_2_MODE_3
        NetworkPlugType.CHADEMO -> PlugType.CHADEMO
        NetworkPlugType.CCS -> PlugType.CCS
    }
}
