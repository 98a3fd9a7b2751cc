/*
 * Tells whether a charging group or point matches any of the user's saved favorite parameters. A
 * group or point matches a favorite when the operator, power and plug types agree and
 * calculateDistance returns at most 4. The V2 group check uses position alone.
 */
package com.drarorio.domain.filter

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.favorite.FavoriteParams

class FavoriteParamsFilter {

    fun isChargingGroupMatchingFavoriteParams(
        allFavoriteParams: List<FavoriteParams>,
        chargingGroup: ChargingGroup
    ): Boolean {
        // any stops at the first favorite that matches, and an empty favorites list gives false.
        return allFavoriteParams.any { favParams ->
            chargingGroup.operator == favParams.operator
                    && chargingGroup.coordinates.calculateDistance(favParams.coordinates) <= 4
                    && chargingGroup.powerLevel == favParams.watts
                    && chargingGroup.plugTypes == favParams.plugTypes
        }
    }

    fun isChargingGroupV2MatchingFavoriteParams(
        allFavoriteParams: List<FavoriteParams>,
        chargingGroupV2: ChargingGroupV2
    ): Boolean {
        // Only the distance is checked here; operator, power and plug types are not compared.
        return allFavoriteParams.any { favParams ->
            chargingGroupV2.coordinates.calculateDistance(favParams.coordinates) <= 4
        }
    }

    fun isChargingPointMatchingFavoriteParams(
        allFavoriteParams: List<FavoriteParams>,
        chargingPoint: ChargingPointNew
    ): Boolean {
        return allFavoriteParams.any { favParams ->
            val distance = chargingPoint.coordinates.calculateDistance(favParams.coordinates)
            // The point's power must equal the favorite's watts exactly; there is no tolerance as
            // there is for distance.
            chargingPoint.operator == favParams.operator
                    && distance <= 4
                    && chargingPoint.power == favParams.watts
                    && chargingPoint.plugTypes == favParams.plugTypes
        }
    }
}
