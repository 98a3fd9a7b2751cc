/*
 * Pairs the status indicator with a text line describing the used charging point's status. The two
 * parts are updated through separate calls, so a caller refreshing status must call both to keep
 * them matched.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.UsedChargingPoint
import com.eltetix.laadpalen.databinding.ViewChargingPointStatusWithDesriptionBinding
import app.core.StringRes
import util.Clock

class ChargingPointStatusWithDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewChargingPointStatusWithDesriptionBinding = ViewChargingPointStatusWithDesriptionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Delegates entirely to the nested status view, including its click-to-toast behaviour.
     */
    fun setChargingPointStatus(usedChargingPoint: UsedChargingPoint, appClock: Clock) {
        binding.vStatus.setChargingPointStatus(usedChargingPoint, appClock)
    }

    /**
     * START_PENDING uses the same text as AVAILABLE, and STARTED and STOP_PENDING share the
     * charging text. A status not listed keeps the text from the previous call.
     */
    fun setChargingPointStatusDescription(usedChargingPoint: UsedChargingPoint) {
        val status = usedChargingPoint.status
        when (status) {
            UsedChargingPointStatus.START_PENDING -> binding.tvDescription.setText(StringRes.statusAvailableDescription)
            UsedChargingPointStatus.STARTED -> binding.tvDescription.setText(StringRes.statusChargingDescription)
            UsedChargingPointStatus.STOP_PENDING -> binding.tvDescription.setText(StringRes.statusChargingDescription)
            UsedChargingPointStatus.AVAILABLE -> binding.tvDescription.setText(StringRes.statusAvailableDescription)
            UsedChargingPointStatus.OCCUPIED -> binding.tvDescription.setText(StringRes.statusOccupiedDescription)
            UsedChargingPointStatus.UNKNOWN -> binding.tvDescription.setText(StringRes.statusUnknownDescription)
            UsedChargingPointStatus.ERROR -> binding.tvDescription.setText(StringRes.statusErrorDescription)
            else -> { }
        }
    }
}
