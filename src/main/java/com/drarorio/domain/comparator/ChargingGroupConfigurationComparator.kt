/*
 * Orders charging groups so that higher power levels sort first and, among groups with equal
 * power, groups with more plug types come first.
 */
package com.drarorio.domain.comparator

import com.norratia.core.model.charginggroup.ChargingGroup

class ChargingGroupConfigurationComparator : Comparator<ChargingGroup> {

    override fun compare(group1: ChargingGroup, group2: ChargingGroup): Int {
        val chargingGroup1PowerLevel = group1.powerLevel
        val chargingGroup2PowerLevel = group2.powerLevel
        val chargingGroup1PlugTypeCount = group1.plugTypes.size
        val chargingGroup2PlugTypeCount = group2.plugTypes.size
        // Example: two groups at the same power with 3 and 2 plug types give -1, so the 3-type
        // group sorts ahead; equal power and equal counts give 0.
        if (chargingGroup1PowerLevel == chargingGroup2PowerLevel) {
            if (chargingGroup1PlugTypeCount == chargingGroup2PlugTypeCount)
                return 0 // equal
            return if (chargingGroup1PlugTypeCount > chargingGroup2PlugTypeCount)
                -1 // more plug types come first
            else
                1
        }
        return if (chargingGroup1PowerLevel > chargingGroup2PowerLevel)
            -1 // higher power level comes first
        else
            1
    }
}
