/*
 * Maps a ChargePlanDto to the domain ChargePlan through its toChargePlan extension.
 */
package com.drarorio.network

import com.drarorio.domain.model.ChargePlan
import com.drarorio.network.response.ChargePlanDto

val ChargePlanTransform: (ChargePlanDto) -> ChargePlan = {
    it.toChargePlan()
}
