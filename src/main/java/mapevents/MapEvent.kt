package mapevents

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.location.Location

/**
 * What another screen asks the map to show.
 */
sealed class MapEvent {
    data class ShowLocation(val location: Location) : MapEvent()
    data class ShowChargingPoint(val chargingPoint: ChargingPointNew) : MapEvent()
    data class ChargingGroupSelected(val chargingGroup: ChargingGroup) : MapEvent()
}
