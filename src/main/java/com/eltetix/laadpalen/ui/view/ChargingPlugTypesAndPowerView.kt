/*
 * Shows up to four charging plug icons in a horizontal row, each with its own power label, and
 * shows a short toast explaining a plug type when its icon is tapped. Construction inflates the
 * layout and wires the four click listeners. setConnectors then hides every slot and shows again
 * only those whose plug type appears among the given connectors. The slot order is fixed: first is
 * CCS, second CHAdeMO, third Type 1 and fourth Type 2, and the toast wired to each icon matches
 * that type.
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
import com.eltetix.laadpalen.databinding.ViewChargingPlugTypesAndPowerBinding
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.toremove.WattsValue

class ChargingPlugTypesAndPowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The delegate is lazy, but its first access is the setInformativeToasts call in init, so the
     * layout is inflated and added to this view during construction.
     */
    private val binding by lazy {
        ViewChargingPlugTypesAndPowerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Places the four icon and label slots side by side.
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
        // The toast for each icon follows the slot order used by setConnectors: thirdIcon is Type
        // 1, fourthIcon Type 2, secondIcon CHAdeMO and firstIcon CCS.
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
        // All eight views are hidden first so a reused view drops slots shown by an earlier call;
        // an empty set leaves the whole row hidden.
        binding.fourthIcon.isVisible = false
        binding.fourthLabel.isVisible = false

        binding.thirdIcon.isVisible = false
        binding.thirdLabel.isVisible = false

        binding.secondIcon.isVisible = false
        binding.secondLabel.isVisible = false

        binding.firstIcon.isVisible = false
        binding.firstLabel.isVisible = false

        connectors.forEach { connector ->

            val networkPlugPower = WattsValue(connector.power).changeWattsToKiloWatts()

            // If two connectors share a plug type, both write to the same label and the one
            // iterated last decides its text. Any type other than these four shows nothing,
            // although its power is still converted above.
            when (connector.plugType) {
                PlugType.TYPE_2_MODE_3 -> {
                    binding.fourthIcon.isVisible = true
                    binding.fourthLabel.isVisible = true
                    binding.fourthLabel.text = networkPlugPower
                }
                PlugType.CCS -> {
                    binding.firstIcon.isVisible = true
                    binding.firstLabel.isVisible = true
                    binding.firstLabel.text = networkPlugPower
                }
                PlugType.CHADEMO -> {
                    binding.secondIcon.isVisible = true
                    binding.secondLabel.isVisible = true
                    binding.secondLabel.text = networkPlugPower
                }
                PlugType.TYPE_1 -> {
                    binding.thirdIcon.isVisible = true
                    binding.thirdLabel.isVisible = true
                    binding.thirdLabel.text = networkPlugPower
                }
                else -> {}
            }
        }
    }


}
