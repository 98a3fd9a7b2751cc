/*
 * Converts the server's cluster list into a set of domain clusters by handing the whole list to
 * MiddlewareClustersTranslations.toClusters.
 */
package com.drarorio.network

import com.drarorio.network.middleware.MiddlewareClustersTranslations
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse

val ChargingClustersTransform: (List<NetworkClusterResponse>) -> Set<ChargingPointsCluster> = { serverClusters ->
    MiddlewareClustersTranslations.toClusters(serverClusters)
}
