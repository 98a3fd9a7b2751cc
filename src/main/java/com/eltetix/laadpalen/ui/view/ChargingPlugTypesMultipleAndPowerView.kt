/*
 * Shows which of four plug types a charging point offers as a horizontal row of icons, with one
 * shared power label instead of a label per icon, and shows a short explanatory toast when an icon
 * is tapped. Construction inflates the layout and attaches the click listeners. setConnectors
 * hides everything, then shows the icon for each recognised connector and writes that connector's
 * converted power into the shared label. Icon slots map as first CCS, second CHAdeMO, third Type 1
 * and fourth Type 2.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import app.core.StringRes
import com.eltetix.laadpalen.databinding.ViewChargingPlugTypesMultipleAndPowerBinding
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.toremove.WattsValue

class ChargingPlugTypesMultipleAndPowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The first access is setInformativeToasts in init, so inflation happens during construction
     * despite the lazy delegate.
     */
    private val binding by lazy {
        ViewChargingPlugTypesMultipleAndPowerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        orientation = HORIZONTAL
        setInformativeToasts(context)
    }

    companion object {
        private fun showInfoToastOne(context: Context, view: View) {
            Toast.makeText(context, StringRes.type1PlugInfo, Toast.LENGTH_SHORT).show()
        }

        private fun showInfoToastTwo(context: Context, view: View) {
            Toast.makeText(context, StringRes.type2PlugInfo, Toast.LENGTH_SHORT).show()
        }

        private fun showInfoToastThree(context: Context, view: View) {
            Toast.makeText(context, StringRes.chademoPlugInfo, Toast.LENGTH_SHORT).show()
        }

        private fun showInfoToastFour(context: Context, view: View) {
            Toast.makeText(context, StringRes.ccsPlugInfo, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setInformativeToasts(context: Context) {
        // Each icon's toast text matches the plug type that setConnectors shows in that slot.
        binding.thirdIcon.setOnClickListener { view ->
            showInfoToastOne(
                context,
                view,
            )
        }
        binding.fourthIcon.setOnClickListener { view ->
            showInfoToastTwo(
                context,
                view,
            )
        }

        binding.secondIcon.setOnClickListener { view ->
            showInfoToastThree(
                context,
                view,
            )
        }

        binding.firstIcon.setOnClickListener { view ->
            showInfoToastFour(
                context,
                view,
            )
        }
    }

    fun setConnectors(connectors: Set<ConnectorNew>) {
        // Resets every icon and the label so nothing from an earlier call survives; with an empty
        // set or only unrecognised types, the label stays hidden.
        binding.fourthIcon.isVisible = false

        binding.thirdIcon.isVisible = false

        binding.secondIcon.isVisible = false

        binding.firstIcon.isVisible = false

        binding.powerLabel.isVisible = false

        connectors.forEach { connector ->

            val networkPlugPower = WattsValue(connector.power).changeWattsToKiloWatts()

            // Every branch overwrites the single label, so with mixed types it shows the power of
            // whichever recognised connector comes last in iteration. For example, a CCS connector
            // with 50000 followed by a Type 2 connector with 11000 shows both icons but only the
            // 11000 value, converted by WattsValue.
            when (connector.plugType) {
                PlugType.TYPE_2_MODE_3 -> {
                    binding.fourthIcon.isVisible = true
                    binding.powerLabel.isVisible = true
                    binding.powerLabel.text = networkPlugPower
                }
                PlugType.CCS -> {
                    binding.firstIcon.isVisible = true
                    binding.powerLabel.isVisible = true
                    binding.powerLabel.text = networkPlugPower
                }
                PlugType.CHADEMO -> {
                    binding.secondIcon.isVisible = true
                    binding.powerLabel.isVisible = true
                    binding.powerLabel.text = networkPlugPower
                }
                PlugType.TYPE_1 -> {
                    binding.thirdIcon.isVisible = true
                    binding.powerLabel.isVisible = true
                    binding.powerLabel.text = networkPlugPower
                }
                else -> {}
            }
        }
    }


}
