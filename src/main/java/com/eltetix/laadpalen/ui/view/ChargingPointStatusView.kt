/*
 * Shows a compact status indicator for one used charging point. During a session it shows a
 * session area with a start-pending progress bar, a started marker or a stop-pending marker.
 * Otherwise it shows an icon whose resource comes from the charging point's own status. Every call
 * to setChargingPointStatus first hides the icon, session area and progress bar, then shows only
 * what the current status needs. Each call also replaces the view's click listener, so a tap shows
 * a short toast explaining the latest status.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.UsedChargingPoint
import com.eltetix.laadpalen.databinding.ViewChargingPointStatusBinding
import app.map.ChargingPointStatusMapper
import app.core.StringRes
import util.Clock
import app.ui.ProgressBarUtils

class ChargingPointStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private val binding: ViewChargingPointStatusBinding = ViewChargingPointStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set once at creation through ProgressBarUtils; the updates below change only the
        // secondary progress.
        ProgressBarUtils.setFullProgress(binding.pbStartPending)
    }

    /**
     * Replaces any earlier click listener, binding the tap to this status value.
     */
    private fun setInformativeToasts(status: UsedChargingPointStatus) {
        setOnClickListener { onInformativeToastClick(status, it) }
    }

    fun setChargingPointStatus(usedChargingPoint: UsedChargingPoint, appClock: Clock) {
        binding.ivStatus.visibility = View.GONE
        binding.layoutSession.visibility = View.GONE
        binding.pbStartPending.visibility = View.GONE
        val status = usedChargingPoint.status
        when (status) {
            UsedChargingPointStatus.START_PENDING -> {
                binding.layoutSession.visibility = View.VISIBLE
                binding.pbStartPending.visibility = View.VISIBLE
                binding.vStarted.visibility = View.GONE
                binding.vStopPending.visibility = View.GONE
                // Progress moves only when a session with a server start date exists. Example:
                // with a max of 100 and elapsedSince returning 30, the secondary progress becomes
                // 70, so the bar shrinks as time passes.
                usedChargingPoint.activeChargingSession?.serverStartDate?.let {
                    val timeLeft = appClock.elapsedSince(it)
                    binding.pbStartPending.setSecondaryProgress(binding.pbStartPending.max - timeLeft.toInt())
                }
            }
            UsedChargingPointStatus.STARTED -> {
                binding.layoutSession.visibility = View.VISIBLE
                binding.vStarted.visibility = View.VISIBLE
                binding.vStopPending.visibility = View.GONE
            }
            UsedChargingPointStatus.STOP_PENDING -> {
                binding.layoutSession.visibility = View.VISIBLE
                binding.vStarted.visibility = View.GONE
                binding.vStopPending.visibility = View.VISIBLE
            }
            else -> {
                // Outside a session, the icon resource comes from the charging point's own status,
                // not the used status.
                val color = ChargingPointStatusMapper.toColorRes(usedChargingPoint.chargingPoint.status)
                binding.ivStatus.setImageResource(color)
                binding.ivStatus.visibility = View.VISIBLE
                binding.vStarted.visibility = View.GONE
                binding.vStopPending.visibility = View.GONE
            }
        }
        setInformativeToasts(status)
    }

    private companion object {
        /**
         * Only AVAILABLE, OCCUPIED, UNKNOWN and ERROR show a toast; session states and any other
         * value do nothing.
         */
        fun onInformativeToastClick(status: UsedChargingPointStatus, view: View) {
            when (status) {
                UsedChargingPointStatus.AVAILABLE -> Toast.makeText(view.context, StringRes.statusAvailableInfo, Toast.LENGTH_SHORT).show()
                UsedChargingPointStatus.OCCUPIED -> Toast.makeText(view.context, StringRes.statusOccupiedInfo, Toast.LENGTH_SHORT).show()
                UsedChargingPointStatus.UNKNOWN -> Toast.makeText(view.context, StringRes.statusUnknownInfo, Toast.LENGTH_SHORT).show()
                UsedChargingPointStatus.ERROR -> Toast.makeText(view.context, StringRes.statusErrorInfo, Toast.LENGTH_SHORT).show()
                else -> { }
            }
        }
    }
}
