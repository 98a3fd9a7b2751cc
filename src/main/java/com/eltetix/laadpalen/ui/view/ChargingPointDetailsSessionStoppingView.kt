package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsSessionStoppingBinding

/**
 * The details' section while a session is stopping, with the stop button.
 */
class ChargingPointDetailsSessionStoppingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChargingPointDetailsSessionStoppingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.stopButton.setText(R.string.details_stop_charging)
        binding.labelText.setText(R.string.details_stopping)
    }

    /** As on the running session: the button turns itself off before the callback, until reset. */
    fun setOnStopChargingClicked(onClickListener: OnClickListener) {
        binding.stopButton.setOnClickListener {
            it.isEnabled = false
            onClickListener.onClick(it)
        }
    }

    fun reset() {
        binding.stopButton.isEnabled = true
    }
}
