package mapmodel

import app.extensions3.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.norratia.core.model.charginggroup.ChargingGroupV2

/** A charging group as an item of the map's cluster manager; its title is its hash code, which a marker click looks up. */
class ChargingGroupMarker(val chargingGroup: ChargingGroupV2) : ClusterItem {
    override fun getPosition(): LatLng = chargingGroup.coordinates.toLatLng()

    override fun getTitle(): String = hashCode().toString()

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
