package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsSessionStartPendingBinding

/**
 * The details' section while a session is starting: a pending button over the session's payment.
 */
class ChargingPointDetailsSessionStartPendingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChargingPointDetailsSessionStartPendingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.button.setText(R.string.details_start_pending)
    }

    fun setChargingSession(chargingSession: ChargingSession, info: MoneyAuthorizationInfo?) {
        binding.paymentDetails.setChargingSession(chargingSession, info)
    }

    fun reset() {
        binding.button.isEnabled = true
    }
}
