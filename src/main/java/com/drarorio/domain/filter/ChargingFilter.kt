/*
 * Decides which charging points and locations pass a user's filter settings. A location passes
 * when at least one of its points passes. A point passes when both its configuration (remote
 * payment, power range and plug types) and its status pass. The configuration check is public and
 * can be used without the status check.
 */
package com.drarorio.domain.filter

import com.drarorio.domain.model.ChargingLocation
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.filter.ChargingFilterParams

class ChargingFilter {

    fun isChargingLocationAllowed(
        chargingFilterParams: ChargingFilterParams,
        chargingLocation: ChargingLocation
    ): Boolean {
        return chargingLocation.getChargingPoints().any { this.isChargingPointAllowed(chargingFilterParams, it) }
    }

    private fun isChargingPointStatusAllowed(
        chargingFilterParams: ChargingFilterParams,
        chargingPoint: ChargingPointNew
    ): Boolean {
        // With availableOnly off, every status passes; with it on, only AVAILABLE passes.
        return !chargingFilterParams.availableOnly || chargingPoint.status == ChargingPointStatus.AVAILABLE
    }

    fun isChargingPointConfigurationAllowed(
        chargingFilterParams: ChargingFilterParams,
        chargingPoint: ChargingPointNew
    ): Boolean {
        // When remote start is requested, a point that lists remote payment methods but allows
        // none is rejected; a point with a null list is not rejected by this step.
        if (chargingFilterParams.remoteStartFromApp) {
            val chargingPointSupportedRemoteChargingPaymentMethods = chargingPoint.supportedRemoteChargingPaymentMethods
            if (chargingPointSupportedRemoteChargingPaymentMethods != null && chargingPointSupportedRemoteChargingPaymentMethods.isNoneAllowed()) {
                return false
            }
        }

        val chargingFilterParamsPowerMin = chargingFilterParams.powerMin
        val chargingFilterParamsPowerMax = chargingFilterParams.powerMax
        val chargingPointPower = chargingPoint.power
        // Both bounds are inclusive: with min 11 and max 22, powers of 11 and 22 pass, while 7 and
        // 50 fail.
        if (chargingPointPower < chargingFilterParamsPowerMin || chargingPointPower > chargingFilterParamsPowerMax)
            return false

        val chargingFilterRequiredPlugTypes = chargingFilterParams.requiredPlugTypes
        // An empty required set places no constraint on plug types.
        if (chargingFilterRequiredPlugTypes.isEmpty())
            return true

        val chargingPointAllowedPlugTypes = chargingPoint.plugTypes
        // One shared plug type is enough; the point does not need to offer every required type.
        return chargingPointAllowedPlugTypes.any { chargingFilterRequiredPlugTypes.contains(it) }
    }

    fun isChargingPointAllowed(
        chargingFilterParams: ChargingFilterParams,
        chargingPoint: ChargingPointNew
    ): Boolean {
        // The configuration check runs first, and && skips the status check when it fails.
        return this.isChargingPointConfigurationAllowed(chargingFilterParams, chargingPoint) &&
                this.isChargingPointStatusAllowed(chargingFilterParams, chargingPoint)
    }
}
