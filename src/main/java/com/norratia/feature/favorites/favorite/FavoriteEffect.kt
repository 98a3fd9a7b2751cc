/*
 * Enumerates one-off effects sent to the favorites screen: dismissal, showing or hiding loading,
 * and undo prompts that carry the removed favorite or monitored charging group.
 */
package com.norratia.feature.favorites.favorite

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup

/**
 * Used to manage events for favorite screen.
 * */
sealed class FavoriteEffect {
  object Dismissed : FavoriteEffect()

  data class LoadingState(val shouldBeDisplayed: Boolean) : FavoriteEffect()
  data class ShowUndoForFavoriteRemoval(val removedChargingGroup: ChargingGroup) : FavoriteEffect()
  data class ShowUndoForMonitoredRemoval(
    val removedMonitoredChargingGroup: MonitoredChargingGroup
  ) : FavoriteEffect()
}
