/*
 * Adapts a ChargingGroupV2 to the maps-utils ClusterItem interface. It places the item at the
 * group's coordinates, uses the operator name as both title and snippet, and gives every item the
 * same z-index of 0.
 */
package app.map.cluster

import app.map.util.LatLngConverter
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.google.maps.android.clustering.ClusterItem

class ChargingGroupClusterItem(val chargingLocation: ChargingGroupV2) : ClusterItem {
    override fun getPosition(): LatLng {
        return LatLngConverter.toLatLng(chargingLocation.coordinates)
    }

    override fun getTitle(): String {
        return chargingLocation.operator
    }

    override fun getSnippet(): String {
        return chargingLocation.operator
    }

    override fun getZIndex(): Float {
        return 0f
    }
}
