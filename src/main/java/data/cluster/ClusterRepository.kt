package data.cluster

import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.filter.ChargingFilterParams
import com.norratia.core.model.location.Coordinates

/** The backend's clusters of charging points between two corners of the map, under a filter. */
interface ClusterRepository {
    suspend fun fetchClusters(corner1: Coordinates, corner2: Coordinates, params: ChargingFilterParams): List<ChargingPointsCluster>
}
