/*
 * Lists a charging point's connectors as up to four fixed sub-views, one for each supported plug
 * type, each showing that type's icon and power level. setPlugDetails hides all four, then for
 * every connector of a known type shows the matching sub-view. It passes that sub-view a
 * one-element plug type set and the connector's power.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.mapping.toNetworkPlugType
import com.eltetix.laadpalen.databinding.ViewChargingPlugTypesWithMaxPowerListBinding
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PlugType

class ChargingPlugTypesWithMaxPowerListView : ConstraintLayout {

    /**
     * Inflated eagerly with attachToParent set to true, so the child views exist as soon as any
     * constructor finishes.
     */
    private val binding =
        ViewChargingPlugTypesWithMaxPowerListBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
    }

    fun setPlugDetails(chargingPoint: ChargingPointNew) {
        binding.ccsPlugView.isVisible = false
        binding.type2PlugView.isVisible = false
        binding.type1PlugView.isVisible = false
        binding.chademoPlugView.isVisible = false
        // When several connectors share a plug type, each one overwrites the same sub-view, so the
        // last one iterated sets the power shown. Other plug types are skipped, and a point with
        // no connectors shows nothing.
        chargingPoint.connectors.forEach { connector ->

            when (connector.plugType) {
                PlugType.TYPE_2_MODE_3 -> {
                    binding.type2PlugView.isVisible = true
                    // Mapped to the network plug type because the sub-view's setPlugTypes chooses
                    // its icon from that enum.
                    binding.type2PlugView.setPlugTypes(setOf(connector.plugType.toNetworkPlugType()))
                    binding.type2PlugView.setPowerLevel(connector.power)
                }
                PlugType.CCS -> {
                    binding.ccsPlugView.isVisible = true
                    binding.ccsPlugView.setPlugTypes(setOf(connector.plugType.toNetworkPlugType()))
                    binding.ccsPlugView.setPowerLevel(connector.power)
                }
                PlugType.CHADEMO -> {
                    binding.chademoPlugView.isVisible = true
                    binding.chademoPlugView.setPlugTypes(setOf(connector.plugType.toNetworkPlugType()))
                    binding.chademoPlugView.setPowerLevel(connector.power)
                }
                PlugType.TYPE_1 -> {
                    binding.type1PlugView.isVisible = true
                    binding.type1PlugView.setPlugTypes(setOf(connector.plugType.toNetworkPlugType()))
                    binding.type1PlugView.setPowerLevel(connector.power)
                }
                else -> {}
            }
        }
    }


}
