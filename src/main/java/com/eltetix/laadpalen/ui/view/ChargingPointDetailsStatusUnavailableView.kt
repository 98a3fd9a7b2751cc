package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.StringRes
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsStatusUnavailableBinding
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus

/**
 * The details' section for a point that can't be started: a disabled button and why.
 */
class ChargingPointDetailsStatusUnavailableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChargingPointDetailsStatusUnavailableBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.button.setText(R.string.details_unavailable)
        binding.button.isEnabled = false
    }

    fun setChargingPoint(chargingPoint: ChargingPointNew) {
        binding.messageText.setText(
            when (chargingPoint.status) {
                ChargingPointStatus.OCCUPIED -> StringRes.statusOccupiedDescription
                ChargingPointStatus.ERROR -> StringRes.statusErrorDescription
                else -> StringRes.statusUnknownDescription
            }
        )
    }
}
