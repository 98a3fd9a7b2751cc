/*
 * Displays an active charging session. setChargingSession fills in the title and payment details
 * and switches between two arrangements by session status. The stop buttons report clicks to a
 * listener supplied by the caller. Each button disables itself when tapped and stays disabled
 * until enableActions is called, which blocks repeated stop requests.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.core.StringRes
import app.map.PaymentStatusResolver
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.eltetix.laadpalen.databinding.ViewChargingSessionStartedBinding

class StartedChargingSessionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    val binding = ViewChargingSessionStartedBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both buttons share one listener, and the clicked view is passed on, so the caller can tell
     * them apart.
     */
    fun setOnStopChargingClicked(onClickListener: OnClickListener) {
        binding.primaryButton.setOnClickListener {
            it.isEnabled = false
            onClickListener.onClick(it)
        }
        binding.secondaryButton.setOnClickListener {
            it.isEnabled = false
            onClickListener.onClick(it)
        }
    }

    fun enableActions() {
        binding.primaryButton.isEnabled = true
        binding.secondaryButton.isEnabled = true
    }

    fun setChargingSession(chargingSession: ChargingSession, paymentInfo: MoneyAuthorizationInfo?) {
        binding.paymentDetails.setChargingSession(chargingSession, paymentInfo)

        // The title uses the charging point's id after shortenId, and a null chargingPoint passes
        // null into it.
        val text = context.getString(StringRes.chargingPointId, PaymentStatusResolver.shortenId(chargingSession.chargingPoint?.getIdNumber()))

        binding.titleText.text = text
        binding.paymentDetails.setChargingSession(chargingSession, paymentInfo)

        // STOP_PENDING shows the secondary button with start time and duration. It hides fee,
        // status and payment details as INVISIBLE, so they keep their space. Every other status
        // does the reverse, with the time fields GONE.
        when (chargingSession.status) {
            ChargingSessionStatus.STOP_PENDING -> {
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
                binding.feeText.visibility = View.INVISIBLE
                binding.statusText.visibility = View.INVISIBLE

                binding.startTimeText.visibility = View.VISIBLE
                binding.durationText.visibility = View.VISIBLE
                binding.paymentDetails.visibility = View.INVISIBLE
            }

            else -> {
                binding.primaryButton.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.GONE
                binding.feeText.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE

                binding.startTimeText.visibility = View.GONE
                binding.durationText.visibility = View.GONE
                binding.paymentDetails.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Writes into statusText, which is visible only when the status is not STOP_PENDING.
     */
    fun setDuration(duration: String) {
        binding.statusText.text = duration
    }
}
