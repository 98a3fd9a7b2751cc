/*
 * Turns a cluster response into ChargingPointsCluster, building each bounding corner only when
 * both of its coordinates are present.
 */
package app.mapping

import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse

fun NetworkClusterResponse.toChargingPointsCluster(): ChargingPointsCluster {
    // The max pair becomes the north-east corner and the min pair the south-west one. With
    // maxLatitude 52.4 and maxLongitude null, the corner is null instead of a half-filled point.
    val maxCoordinates = if (this.minMaxCoordinates.maxLatitude == null || this.minMaxCoordinates.maxLongitude == null) {
        null
    } else {
        // The !! operators assert what the null check just above already established.
        Coordinates(minMaxCoordinates.maxLatitude!!, minMaxCoordinates.maxLongitude!!)
    }
    val minCoordinates = if (this.minMaxCoordinates.minLatitude == null || this.minMaxCoordinates.minLongitude == null) {
        null
    } else {
        Coordinates(minMaxCoordinates.minLatitude!!, minMaxCoordinates.minLongitude!!)
    }

    return ChargingPointsCluster(
        chargingPointsCount = this.points,
        availableChargingPointsCount = this.availableCount,
        coordinates = this.coordinates,
        cornerCoordinatesNE = maxCoordinates,
        cornerCoordinatesSW = minCoordinates,
    )
}
