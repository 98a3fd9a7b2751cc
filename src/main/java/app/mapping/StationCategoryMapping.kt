/*
 * Converts the station category filter in both directions between the core and network enums by
 * matching constant names. The exhaustive whens make a constant added to either enum a compile
 * error until it is mapped.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.ChargingStationCategory
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingStationCategory

fun ChargingStationCategory.toNetworkCategory(): NetworkChargingStationCategory = when (this) {
    ChargingStationCategory.ALL -> NetworkChargingStationCategory.ALL
    ChargingStationCategory.PUBLIC -> NetworkChargingStationCategory.PUBLIC
    ChargingStationCategory.SEMIPUBLIC -> NetworkChargingStationCategory.SEMIPUBLIC
}

fun NetworkChargingStationCategory.toCategory(): ChargingStationCategory = when (this) {
    NetworkChargingStationCategory.PUBLIC -> ChargingStationCategory.PUBLIC
    NetworkChargingStationCategory.SEMIPUBLIC -> ChargingStationCategory.SEMIPUBLIC
    NetworkChargingStationCategory.ALL -> ChargingStationCategory.ALL
}
