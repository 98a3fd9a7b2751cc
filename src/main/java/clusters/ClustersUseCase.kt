package clusters

import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.filter.ChargingFilterParams
import com.norratia.core.model.location.Coordinates
import data.cluster.ClusterRepository
import mapmodel.oppositeAcross

/** The clusters of the area around [center] whose north-west corner is [corner]. */
class ClustersUseCase(private val repository: ClusterRepository) {
    suspend operator fun invoke(center: Coordinates, corner: Coordinates, filterParams: ChargingFilterParams): List<ChargingPointsCluster> =
        repository.fetchClusters(corner, corner.oppositeAcross(center), filterParams)
}
