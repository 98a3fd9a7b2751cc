/*
 * Renders one charging point as a tile with a shortened ID, a background chosen from session and
 * point status, and a nested status view that receives the same data. setChargingPoint fills in
 * the ID, applies the state and only then records the point, which callers can read but not set
 * directly. setChargingPointState can be called on its own later to refresh the background and
 * status.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.core.DrawableRes
import app.core.StringRes
import app.map.PaymentStatusResolver
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.UsedChargingPoint
import com.eltetix.laadpalen.databinding.ViewChargingPointButtonBinding
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import app.extensions3.formatIsoDate
import util.Clock

class ChargingPointButton : ConstraintLayout {

    private val binding =
        ViewChargingPointButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {

    }

    /**
     * Stays null until setChargingPoint has been called.
     */
    var chargingPoint: ChargingPointNew? = null
        private set

    fun setChargingPoint(usedChargingPoint: UsedChargingPoint, appClock: Clock) {
        binding.idNumberLabel.text = PaymentStatusResolver.shortenId(usedChargingPoint.chargingPoint.getIdNumber())
        setChargingPointState(usedChargingPoint, appClock)
        chargingPoint = usedChargingPoint.chargingPoint
    }

    fun setChargingPointState(usedChargingPoint: UsedChargingPoint, appClock: Clock) {
        // A started session takes priority over the point's own status. STARTED always gives the
        // started background; otherwise only AVAILABLE gives the available one, and every other
        // status gives the unavailable one.
        if (usedChargingPoint.status == UsedChargingPointStatus.STARTED) {
            setBackgroundResource(DrawableRes.chargingPointButtonStarted)
        } else {
            if (usedChargingPoint.chargingPoint.status == ChargingPointStatus.AVAILABLE) {
                setBackgroundResource(DrawableRes.chargingPointButtonAvailable)
            } else {
                setBackgroundResource(DrawableRes.chargingPointButtonUnavailable)
            }
        }
        binding.statusView.setChargingPointStatus(usedChargingPoint, appClock)
    }

    fun setChargingPointStatusDescription(usedChargingPoint: UsedChargingPoint) {
        binding.statusView.setChargingPointStatusDescription(usedChargingPoint)
    }

    fun setLastUpdatedTime(usedChargingPoint: UsedChargingPoint) {
        // The label is filled and shown only for an occupied point that has a timestamp; in any
        // other case it is not touched, so its earlier text and visibility remain.
        if (usedChargingPoint.chargingPoint.status == ChargingPointStatus.OCCUPIED && usedChargingPoint.chargingPoint.statusUpdateTimestamp != null) {
            binding.lastUpdatedLabel.text = context.getString(
                StringRes.lastUpdatedAt,
                usedChargingPoint.chargingPoint.statusUpdateTimestamp!!.formatIsoDate()
            )
            binding.lastUpdatedLabel.isVisible = true
        }
    }
}
