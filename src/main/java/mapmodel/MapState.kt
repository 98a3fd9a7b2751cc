package mapmodel

import com.norratia.core.model.cluster.ChargingPointsCluster

/** What the map prototype draws: nothing yet, charging groups (zoomed in) or the backend's clusters. */
sealed class MapState {
    object EmptyState : MapState()

    data class GroupsState(val groups: List<ChargingGroupMarker>) : MapState()

    data class ClustersState(val clusters: List<ChargingPointsCluster>) : MapState()
}
