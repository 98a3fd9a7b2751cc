/*
 * Builds MapElements from a remote response and the current selection. Clusters and charging
 * locations pass through unchanged, the selection arguments are stored as given (either may be
 * null), and activeSessionChargingLocations is always an empty set.
 */
package app.map

import app.charging.ChargingSessionController
import app.charging.MapFilterController
import com.drarorio.domain.model.MapElements
import com.drarorio.domain.model.RemoteMapElements
import com.drarorio.domain.model.SelectedChargingLocation
import com.norratia.core.model.chargingpoint.ChargingPointNew

class MapElementsMapper(
    private val mapFilterController: MapFilterController,
    private val chargingSessionController: ChargingSessionController
) {

    fun toMapElements(remoteMapElement: RemoteMapElements, selectedLocation: SelectedChargingLocation?, selectedPoint: ChargingPointNew?) = MapElements(
        clusters = remoteMapElement.clusters,
        normalChargingLocations = remoteMapElement.chargingLocations,
        selectedChargingLocation = selectedLocation,
        selectedChargingPoint = selectedPoint,
        activeSessionChargingLocations = emptySet()
    )
}
