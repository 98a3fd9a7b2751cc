/*
 * Orders used charging groups by converting each one to a ChargingGroup and applying the
 * power-then-plug-count ordering, so both kinds of group sort the same way.
 */
package com.drarorio.domain.comparator

import com.drarorio.domain.model.UsedChargingGroup

class UsedChargingGroupConfigurationComparator : Comparator<UsedChargingGroup> {

    private val chargingGroupConfigurationComparator = ChargingGroupConfigurationComparator()

    override fun compare(group1: UsedChargingGroup, group2: UsedChargingGroup): Int {
        // The conversion runs on every comparison, so a sort repeats it for each pair it compares.
        val chargingGroup1Model = group1.toChargingGroup()
        val chargingGroup2Model = group2.toChargingGroup()
        return this.chargingGroupConfigurationComparator.compare(chargingGroup1Model, chargingGroup2Model)
    }
}
