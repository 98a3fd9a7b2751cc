/*
 * Buckets charging points into groups by a specification derived from each point, and turns a
 * group into favourite parameters. All three grouping functions use groupBy and then wrap each
 * bucket, so groups come out in the order their key first appears in the input.
 */
package com.drarorio.domain.transformations

import com.drarorio.domain.model.UsedChargingGroup
import com.drarorio.domain.model.UsedChargingPoint
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.favorite.FavoriteParams
import com.norratia.core.model.groupppingspec.ChargingGroupSpecification
import com.norratia.core.model.groupppingspec.MonitoredChargingGroupSpecification
import com.norratia.core.model.monitored.MonitoredChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingPoint

object ChargingGroupTransformations {
  /**
   * Points whose specifications are equal end up in one ChargingGroup, and groups that compare
   * equal merge in toSet; an empty input gives an empty set.
   */
  fun toChargingGroups(chargingPoints: Set<ChargingPointNew>): Set<ChargingGroup> {
    return chargingPoints
      .groupBy { ChargingGroupSpecification.fromChargingPoint(it) }
      .map { (_, chargingPoints) ->
        ChargingGroup(chargingPoints)
      }
      .toSet()
  }

  fun toFavoriteParams(chargingGroup: ChargingGroup): FavoriteParams {
    return FavoriteParams(
      operator = chargingGroup.operator,
      address = chargingGroup.address,
      city = chargingGroup.city,
      coordinates = chargingGroup.coordinates,
      watts = chargingGroup.powerLevel,
      plugTypes = chargingGroup.plugTypes.sortedBy { it.name }
        .toSet(),
    )
  }

  /**
   * Each group's start and stop dates are read from its grouping key, so every point in a group
   * shares one monitoring period; the result is a List.
   */
  fun toMonitoredChargingGroups(monitoredChargingPoints: List<MonitoredChargingPoint>) =
    monitoredChargingPoints.groupBy {
      MonitoredChargingGroupSpecification.fromMonitoredChargingPoint(
        it,
      )
    }.map { (monitoredGroupSpecification, monitoredChargingPoints) ->

      MonitoredChargingGroup(
        chargingGroup =
        ChargingGroup(chargingPoints = monitoredChargingPoints.map { it.chargingPoint }),
        startDate = monitoredGroupSpecification.startDate,
        stopDate = monitoredGroupSpecification.stopDate,
      )
    }

  /**
   * The key comes from the wrapped point, but each group keeps the UsedChargingPoint wrappers
   * themselves.
   */
  fun toUsedChargingGroups(chargingPoints: List<UsedChargingPoint>) =
    chargingPoints.groupBy {
      ChargingGroupSpecification.fromChargingPoint(it.chargingPoint)
    }.map { (_, usedChargingPoints) ->

      UsedChargingGroup(
        usedChargingPoints = usedChargingPoints,
      )
    }
}
