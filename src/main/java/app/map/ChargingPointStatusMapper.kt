/*
 * Maps each ChargingPointStatus to its status icon drawable. The when has no else branch, so every
 * enum value needs its own entry here for this to compile.
 */
package app.map

import app.core.DrawableRes
import com.norratia.core.model.chargingpoint.ChargingPointStatus

object ChargingPointStatusMapper {

    fun toColorRes(chargingPointStatus: ChargingPointStatus) = when (chargingPointStatus) {
        ChargingPointStatus.AVAILABLE -> DrawableRes.ic_status_available
        ChargingPointStatus.OCCUPIED -> DrawableRes.ic_status_occupied
        ChargingPointStatus.UNKNOWN -> DrawableRes.ic_status_unknown
        ChargingPointStatus.ERROR -> DrawableRes.ic_status_error
    }
}
