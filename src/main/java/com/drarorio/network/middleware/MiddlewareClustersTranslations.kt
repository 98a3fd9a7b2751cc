/*
 * Converts a list of server cluster responses into a set of domain clusters. Each cluster carries
 * its point count, available count, center and optional bounding corners.
 */
package com.drarorio.network.middleware

import androidx.annotation.Keep
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse

object MiddlewareClustersTranslations {

    @Keep
    fun toClusters(serverClusters: List<NetworkClusterResponse>): Set<ChargingPointsCluster> {
        // Clusters without center coordinates are dropped by mapNotNull. The final toSet collapses
        // any entries that compare equal.
        return serverClusters.mapNotNull { cluster ->
            cluster.coordinates?.let { center ->
                var northeast: Coordinates? = null
                var southwest: Coordinates? = null
                // The corners stay null when minMaxCoordinates is absent.
                cluster.minMaxCoordinates?.let {
                    // Each corner is built only when both its latitude and longitude are present.
                    // For example, maxLatitude 52.1 with a null maxLongitude leaves northeast
                    // null, while southwest can still be set.
                    northeast = if (it.maxLatitude != null && it.maxLongitude != null) Coordinates(it.maxLatitude, it.maxLongitude) else null
                    southwest = if (it.minLatitude != null && it.minLongitude != null) Coordinates(it.minLatitude, it.minLongitude) else null
                }
                ChargingPointsCluster(
                    cluster.points,
                    cluster.availableCount,
                    center,
                    northeast,
                    southwest
                )
            }
        }.toSet()
    }
}
