/*
 * Buckets charging points by a location specification and builds one ChargingLocation per bucket,
 * using the specification's coordinates, so points sharing a location appear under a single map
 * element.
 */
package com.drarorio.domain.transformations

import com.drarorio.domain.model.ChargingLocation
import com.drarorio.domain.model.ChargingLocationSpecification
import com.norratia.core.model.chargingpoint.ChargingPointNew

object MapElementsTransformations {
  fun toChargingLocations(chargingPoints: Set<ChargingPointNew>): Set<ChargingLocation> {
    return chargingPoints
      .groupBy { ChargingLocationSpecification.fromChargingPoint(it) }
      .map { (locationSpecification, chargingPoints) ->
        ChargingLocation(
          coordinates = locationSpecification.coordinates,
          chargingPoints = chargingPoints.toSet(),
        )
      }.toSet()
  }
}
