package app.map.cluster

import app.map.util.LatLngConverter
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.charginggroup.ChargingGroupV2

/**
 * Title and b() both return the operator. a() is always 0f for every item.
 */
class ChargingGroupClusterItem(val chargingLocation: ChargingGroupV2) : zf.b_2 {
    override fun getPosition(): LatLng {
        return LatLngConverter.toLatLng(chargingLocation.coordinates)
    }

    override fun getTitle(): String {
        return chargingLocation.getOperator()
    }

    override fun b(): String {
        return chargingLocation.getOperator()
    }

    override fun a(): Float {
        return 0f
    }
}
