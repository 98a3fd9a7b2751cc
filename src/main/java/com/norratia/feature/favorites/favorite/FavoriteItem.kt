/*
 * Models the favorites list rows as three item kinds, each passing an Int key to the base class:
 * the charging group's hash for the first two, a caller-given id for the last. Each kind defines
 * its own equality over its own content.
 */
package com.norratia.feature.favorites.favorite

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import section.ListSection

sealed class FavoriteItem(val key: Int) {

  class MonitoredChargingGroupItem(
    val monitoredChargingGroup: MonitoredChargingGroup,
    val notificationEnabled: Boolean
  ) : FavoriteItem(monitoredChargingGroup.chargingGroup.hashCode()) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is MonitoredChargingGroupItem &&
        other.monitoredChargingGroup == monitoredChargingGroup &&
        other.notificationEnabled == notificationEnabled
    }

    /**
     * Omits notificationEnabled, so items that differ only in that flag hash alike but are
     * unequal; the key hashes the inner chargingGroup, while this hashes the whole monitored
     * group.
     */
    override fun hashCode(): Int = monitoredChargingGroup.hashCode()
  }

  class ChargingGroupItem(
    val chargingGroup: ChargingGroup
  ) : FavoriteItem(chargingGroup.hashCode()) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is ChargingGroupItem && other.chargingGroup == chargingGroup
    }

    override fun hashCode(): Int = chargingGroup.hashCode()
  }

  class ChargingGroupIdItem(
    id: Int,
    val listSection: ListSection
  ) : FavoriteItem(id) {

    // Equality looks only at listSection, while the hash is taken from the key.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is ChargingGroupIdItem && other.listSection == listSection
    }

    override fun hashCode(): Int = key.hashCode()
  }
}
